/*
 * Binds the bank-authentication layout's views, with no bound variables. A static table gives each
 * view with an id, and the base_toolbar include, a slot in a 16-entry array, and the constructor
 * casts those slots into typed fields of the superclass. All change tracking concerns the nested
 * toolbar binding: it sets bit 0 of mDirtyFlags when it changes, and invalidateAll sets bit 1.
 * Binding passes clear both bits and run the toolbar's pass, and the lifecycle owner is passed
 * down to it.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBankAuthenBindingImpl extends ActivityBankAuthenBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 equals the count passed to mapBindings. Slot 1 receives the toolbar binding included
        // under root view 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {1},
            new int[] {com.gallerel.daonerbao.R.layout.base_toolbar});
        // Slots 2 to 15 are located by these ids. Slot 0 is the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.bg_name, 2);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_name_hint, 3);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_name, 4);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.bg_id_code, 5);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_id_code_hint, 6);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_id_code, 7);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.bg_bank_code, 8);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_bank_code_hint, 9);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.et_bank_code, 10);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.iv_scan, 11);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.bg_phone, 12);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_phone_hint, 13);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.et_phont, 14);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_sure, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBankAuthenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityBankAuthenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the toolbar alone. The two EditTexts come from slots 10
        // and 14 and the ImageView from slot 11. A cast fails if the view type at a slot differs
        // from the layout.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (com.gallerel.daonerbao.databinding.BaseToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag that located the root, so setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.baseToolbar);
        setRootTag(root);
        // Starts with a full invalidate, so the first pass runs even though no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only the full-invalidate bit.
                mDirtyFlags = 0x2L;
        }
        baseToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that the change callbacks use when setting bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, but nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is handled. Unknown ids return false.
                return onBaseToolbarChanged((com.gallerel.daonerbao.databinding.BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onBaseToolbarChanged(com.gallerel.daonerbao.databinding.BaseToolbarBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets bit 0. The true result makes the base class schedule a rebind.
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
            // Clearing the flags is all that is needed, since nothing in this class reads the
            // bits.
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
        // Keeps the toolbar observing with the same lifecycle as this screen.
        baseToolbar.setLifecycleOwner(lifecycleOwner);
    }
}
