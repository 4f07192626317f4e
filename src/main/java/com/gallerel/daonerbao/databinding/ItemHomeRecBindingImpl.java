/*
 * Builds the recommendation card binding. mapBindings fills a two-slot array: slot 0 with the
 * tagged root and slot 1 with iv_show, which the base constructor receives as ivShow. The root
 * LinearLayout is kept in this class as rootLayout, because the base declares no field for it.
 * Dirty flags only record a pending rebind, since executeBindings has nothing to set.
 */
package com.gallerel.daonerbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallerel.daonerbao.R;

/**
 * Recommendation card with one image view and no variables.
 */
public class ItemHomeRecBindingImpl extends ItemHomeRecBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_show lands in slot 1; the array size of 2 in the constructor below covers this slot
        // plus the root.
        sViewsWithIds.put(R.id.iv_show, 1);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ItemHomeRecBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemHomeRecBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        // The cast fails at construction if the inflated root is not a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's lookup tag, and setRootTag records this binding on the root so it can
        // be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After the all-ones start, only bit 0x1 is set, and executeBindings clears it
                // back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
