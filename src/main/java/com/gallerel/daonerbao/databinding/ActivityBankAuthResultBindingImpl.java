/*
 * Wires the bank-auth-result layout to its binding. A static table maps view ids and the
 * base_toolbar include to slots of an 8-entry array. The constructor casts those slots into the
 * superclass fields and clears the tags on the two container views. Later calls forward to the
 * nested toolbar binding. Two dirty bits, guarded by synchronized(this), record a toolbar change
 * (bit 0) and a full invalidate (bit 1). A binding pass just clears them and runs the toolbar's
 * own pass.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBankAuthResultBindingImpl extends ActivityBankAuthResultBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include sits under the root view at index 0, and its binding goes to slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {3},
            new int[] {com.gallerel.daonerbao.R.layout.base_toolbar});
        // Slots 2 and 4 to 7 come from these ids. Slots 0, 1 and 3 (the root, the FrameLayout and
        // the toolbar) are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.empty_view, 2);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.line_top, 4);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.refresh, 5);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.rcy, 6);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.bt_auth, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    public ActivityBankAuthResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityBankAuthResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view with R.id.refresh (slot 5) is passed as the refresh layout, and R.id.rcy (slot
        // 6) as the list. The order of these arguments must match the superclass constructor.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.gallerel.daonerbao.databinding.BaseToolbarBinding) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Both container views lose the tag that mapBindings used to find them.
        this.mboundView1.setTag(null);
        setContainedBinding(this.baseToolbar);
        setRootTag(root);
        // Runs last, so baseToolbar is assigned and the tags are settled before the first rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // A pending pass in the toolbar keeps this binding reported as pending.
        if (baseToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted, and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBaseToolbarChanged((com.gallerel.daonerbao.databinding.BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onBaseToolbarChanged(com.gallerel.daonerbao.databinding.BaseToolbarBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 marks the toolbar dirty and asks for a rebind. Other ids
                        // return false.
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
        baseToolbar.setLifecycleOwner(lifecycleOwner);
    }
}
