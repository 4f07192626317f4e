/*
 * Keeps a dialog's settings on the fragment itself, filled in by Builder, and applies them over
 * the fragment's lifecycle. onCreateDialog sets the title feature and cancelling. onCreateView
 * inflates the layout, runs the bind listener and wires the click ids. onStart sizes, places and
 * dims the window. show adds the fragment to the manager given to the Builder.
 */
package com.gallerel.mybase.tdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.gallerel.mybase.tdialog.base.BindViewHolder;

/** A dialog built from a layout: size, gravity, dim and outside-cancel set by its Builder. */
public class TDialog extends DialogFragment {
    private FragmentManager fragmentManager;
    private int layoutRes;
    /**
     * In pixels; 0 or less means wrap content, as it does unless the Builder sets a size.
     */
    private int width;
    private int height;
    private int gravity;
    /**
     * Defaults to 0, so without setDimAmount nothing behind the dialog is dimmed.
     */
    private float dimAmount;
    /**
     * Governs both outside taps and the back key.
     */
    private boolean cancelableOutside = true;
    private OnBindViewListener onBindViewListener;
    private OnViewClickListener onViewClickListener;
    /**
     * Empty by default, so no view gets a click listener.
     */
    private int[] clickIds = new int[0];

    public interface OnBindViewListener {
        void bindView(BindViewHolder viewHolder);
    }

    public interface OnViewClickListener {
        void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutRes, container, false);
        BindViewHolder holder = new BindViewHolder(view);
        // Texts are bound before clicks are wired; both run each time the view is created.
        if (onBindViewListener != null) {
            onBindViewListener.bindView(holder);
        }
        for (int id : clickIds) {
            View child = view.findViewById(id);
            // Ids not found in the layout are skipped, and with no click listener set, no view is
            // wired.
            if (child != null && onViewClickListener != null) {
                child.setOnClickListener(v -> onViewClickListener.onViewClick(holder, v, this));
            }
        }
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested here, before the fragment's view becomes the dialog's content, which is when
        // window features must be requested.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(cancelableOutside);
        // setCancelable(false) also blocks the back key, so such a dialog closes only through code
        // such as dismiss().
        setCancelable(cancelableOutside);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, once the window exists, so these values override the size the dialog
        // theme gives it.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Transparent, so only the layout's own background shows, not the window's frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = gravity;
            params.dimAmount = dimAmount;
            window.setAttributes(params);
        }
    }

    public TDialog show() {
        // Tagged with the class's simple name; like any fragment commit, it throws if the manager
        // has already saved its state.
        show(fragmentManager, getClass().getSimpleName());
        return this;
    }

    public static class Builder {
        /**
         * Each Builder configures and returns this one instance, so calling create() twice on the
         * same Builder gives the same dialog.
         */
        private final TDialog dialog = new TDialog();

        public Builder(FragmentManager fragmentManager) {
            dialog.fragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            dialog.layoutRes = layoutRes;
            return this;
        }

        /** Width as a share of the screen's width. */
        public Builder setDialogWidth(Context context, float scale) {
            // A screen 1080 px wide at 0.8 gives 864; the cast drops any fraction.
            dialog.width = (int) (screen(context).widthPixels * scale);
            return this;
        }

        /** Height as a share of the screen's height. */
        public Builder setDialogHeight(Context context, float scale) {
            dialog.height = (int) (screen(context).heightPixels * scale);
            return this;
        }

        public Builder setScreenWidthAspect(Context context, float scale) {
            return setDialogWidth(context, scale);
        }

        public Builder setScreenHeightAspect(Context context, float scale) {
            return setDialogHeight(context, scale);
        }

        public Builder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            dialog.dimAmount = dimAmount;
            return this;
        }

        public Builder setCancelableOutside(boolean cancelableOutside) {
            dialog.cancelableOutside = cancelableOutside;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            dialog.onBindViewListener = listener;
            return this;
        }

        public Builder addOnClickListener(int... ids) {
            // Replaces the ids of an earlier call rather than adding to them.
            dialog.clickIds = ids;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            dialog.onViewClickListener = listener;
            return this;
        }

        public TDialog create() {
            return dialog;
        }

        private static DisplayMetrics screen(Context context) {
            return context.getResources().getDisplayMetrics();
        }
    }
}
