/*
 * Maps the first real-name step's layout into the root ConstraintLayout and the included toolbar
 * binding, and accepts one layout variable, the RealNameOneVM. The model is only stored; rebinding
 * covers the toolbar alone, driven by mDirtyFlags bits 0x1 (toolbar change) and 0x2 (full
 * invalidation) that are set before a pass is scheduled and cleared when executeBindings runs.
 */
package com.gallerel.daonerbao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gallerel.daonerbao.R;
import com.gallerel.daonerbao.viewmodel.mine.RealNameOneVM;

/**
 * Real-name step one: the included toolbar is bound and realNameOneVM is stored; no expression
 * reads it.
 */
public class ActivityRealNameOneBindingImpl extends ActivityRealNameOneBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Slot 1 receives the base_toolbar include found under the root in slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {1},
            new int[] {R.layout.base_toolbar});
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityRealNameOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityRealNameOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar, handled as id 0 below.
        super(bindingComponent, root, 1
            , (BaseToolbarBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.baseToolbar);
        setRootTag(root);
        // Here the flags drop from all ones to 0x2, as field initializers ran before this line.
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
        // A dirty toolbar alone makes this return true.
        if (baseToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the binding id of realNameOneVM
        if (9 == variableId) {
            // A null model is stored as null; an object of another type fails this cast with
            // ClassCastException.
            setViewModel((RealNameOneVM) variable);
        }
        else {
            // Ids other than 9 are reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RealNameOneVM ViewModel) {
        // Only stores the model: no dirty bit is set and no pass is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseToolbar((BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBaseToolbar(BaseToolbarBinding BaseToolbar, int fieldId) {
        if (fieldId == 0) {
            // Only field id 0 counts; it ORs in 0x1, e.g. 0x2 becomes 0x3 before the first pass.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so anything the toolbar changes during the pass sets
        // fresh bits.
        executeBindingsOn(baseToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
