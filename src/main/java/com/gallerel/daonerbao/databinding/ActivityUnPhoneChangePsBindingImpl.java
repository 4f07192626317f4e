/*
 * Holds a FrameLayout root and a UnPhoneChangePSVM reference. The constructor maps the root,
 * attaches this binding to it and calls invalidateAll to set bit 0x1 and request a pass.
 * setVariable routes id 12 to setViewModel. executeBindings merely clears the flags, so the stored
 * view model never changes what is shown.
 */
package com.gallerel.daonerbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallerel.daonerbao.viewmodel.login.UnPhoneChangePSVM;

/**
 * activity_un_phone_change_ps: a bare root; unChangePSVM is stored and no expression reads it.
 */
public class ActivityUnPhoneChangePsBindingImpl extends ActivityUnPhoneChangePsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final FrameLayout rootLayout;

    public ActivityUnPhoneChangePsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: bindings[0] is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ActivityUnPhoneChangePsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 12 is the binding id of unChangePSVM
        if (12 == variableId) {
            // The cast throws ClassCastException if an object of another type arrives under id 12.
            setViewModel((UnPhoneChangePSVM) variable);
        }
        else {
            // Other ids return false, so the caller learns that the variable isn't declared here.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UnPhoneChangePSVM ViewModel) {
        // Only the field changes: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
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
            // Flags are reset under the same lock that invalidateAll uses, so the two never
            // interleave.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
