/*
 * Binds the about-screen layout. A static table places each view that has an id, plus the included
 * base_toolbar layout, into fixed slots of a 22-entry array, and the constructors cast those slots
 * into the typed fields of the superclass. The layout binds no variables of its own, so the
 * binding work is two dirty bits and forwarding every pass, invalidation and lifecycle owner to
 * the nested toolbar binding. mDirtyFlags is read and written only inside synchronized(this)
 * blocks, so toolbar change callbacks and binding passes see a consistent value.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAboutAppBindingImpl extends ActivityAboutAppBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 22 matches the count passed to mapBindings. setIncludes(0, ...) attaches the
        // include to the root view at index 0, and its binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {1},
            new int[] {com.gallerel.daonerbao.R.layout.base_toolbar});
        // Keys are view ids and values are array slots, so slots 2 to 21 are filled by id lookup.
        // Slot 0 is the root and slot 1 is the toolbar binding, so neither appears here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.iv_logo, 2);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_app_name, 3);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_version_des, 4);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_version_show, 5);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.line_version, 6);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.view_version, 7);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_fw, 8);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.line_1, 9);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.view_fw, 10);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_ys, 11);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.line_2, 12);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.view_xy, 13);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.rl_update, 14);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.iv_top, 15);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_version, 16);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.ll_content, 17);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_update_content, 18);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.bt_update, 19);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.progress_bar, 20);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.iv_cancel, 21);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAboutAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once, using both static tables, and returns the array
        // that the other constructor indexes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityAboutAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the toolbar is watched, as local
        // field 0. Each cast must match the view type at that slot in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[17]
            , (com.gallerel.daonerbao.customview.NumberProgressBar) bindings[20]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.gallerel.daonerbao.databinding.BaseToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view, before setRootTag stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        // Placed after super so that baseToolbar is already assigned. invalidateAll at the end
        // marks everything dirty, so the first pass runs.
        setContainedBinding(this.baseToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-invalidate bit. Assigning it, instead of OR-ing, replaces the
                // all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        baseToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, so anything waiting on this
        // binding also waits for the toolbar.
        if (baseToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is not stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar. Any other id is not observed and returns false, so
                // no rebind is requested.
                return onBaseToolbarChanged((com.gallerel.daonerbao.databinding.BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onBaseToolbarChanged(com.gallerel.daonerbao.databinding.BaseToolbarBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 sets bit 0. Returning true tells the base class that a
                        // rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression here reads the flags, so they are only cleared. The toolbar's own pass
            // then runs through executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseToolbar
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included layout observe with the same lifecycle as this
        // screen.
        baseToolbar.setLifecycleOwner(lifecycleOwner);
    }
}
