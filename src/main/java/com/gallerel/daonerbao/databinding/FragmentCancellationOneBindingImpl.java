/*
 * Turns an inflated cancellation notice layout into a binding. Static tables tell mapBindings
 * where each view sits, and the constructor casts the found views into the parent's fields, links
 * the toolbar as a child binding and schedules a first pass. Nothing here is bound, so the dirty
 * flags only record that a pass is due. Each pass clears them and forwards to the toolbar, so the
 * toolbar is rebound inside this binding's pass.
 */
package com.gallerel.daonerbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gallerel.daonerbao.R;

/**
 * Cancellation notice screen. It nests base_toolbar and has no variables; the fragment fills the
 * texts.
 */
public class FragmentCancellationOneBindingImpl extends FragmentCancellationOneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root LinearLayout, which directly contains the include placed in
        // slot 1, and slots 2 to 7 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {1},
            new int[] {R.layout.base_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.tv_hint_2, 3);
        sViewsWithIds.put(R.id.tv_hint_3, 4);
        sViewsWithIds.put(R.id.tv_hint_4, 5);
        sViewsWithIds.put(R.id.tv_service_phone, 6);
        sViewsWithIds.put(R.id.tv_next, 7);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentCancellationOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentCancellationOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must line up with the parent's parameter order; for example slot 2, the phone
        // line, becomes tvPhone and slot 7 becomes tvNext.
        super(bindingComponent, root, 1
            , (BaseToolbarBinding) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag marks the root as owned by this
        // binding, so the binding can be found again from the view.
        this.rootLayout.setTag(null);
        // Makes this binding the toolbar's parent, so the toolbar's rebind requests are scheduled
        // through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything dirty, so hasPendingBindings stays true until the next
                // pass.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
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
            case 0 :
                return onChangeToolbar((BaseToolbarBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeToolbar(BaseToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // any change of the included toolbar marks it dirty
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the toolbar pass, so a change that lands
            // during the pass sets a flag again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
