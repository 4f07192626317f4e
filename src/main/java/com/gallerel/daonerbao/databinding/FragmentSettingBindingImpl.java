/*
 * Wires the layout behind FragmentSettingBinding, whose root ConstraintLayout includes
 * base_toolbar with its own BaseToolbarBinding alongside several background views, a group, an
 * image, a text view and a button. No variables exist here. The toolbar is the only observed local
 * field, and each rebind call is chained to it: invalidate, pending check, lifecycle owner and
 * execution. A change reported by the toolbar sets bit 0x1, and a full invalidation sets 0x2.
 */
package com.gallerel.daonerbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gallerel.daonerbao.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 11 slots. The root in slot 0 includes base_toolbar, whose binding is placed in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {1},
            new int[] {R.layout.base_toolbar});
        // Views located by id take slots 2 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_phone, 2);
        sViewsWithIds.put(R.id.bg_ps, 3);
        sViewsWithIds.put(R.id.bg_cloud_pay, 4);
        sViewsWithIds.put(R.id.tv_cloud_pay, 5);
        sViewsWithIds.put(R.id.iv_cloud_pay, 6);
        sViewsWithIds.put(R.id.group_cloud_pay, 7);
        sViewsWithIds.put(R.id.bg_about_me, 8);
        sViewsWithIds.put(R.id.bg_cancellation, 9);
        sViewsWithIds.put(R.id.bt_exit, 10);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count, covering only the included toolbar at local field 0.
        super(bindingComponent, root, 1
            , (View) bindings[8]
            , (View) bindings[9]
            , (View) bindings[4]
            , (View) bindings[2]
            , (View) bindings[3]
            , (QMUIRoundButton) bindings[10]
            , (Group) bindings[7]
            , (ImageView) bindings[6]
            , (BaseToolbarBinding) bindings[1]
            , (TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the toolbar a child binding so its rebinding follows this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation. It sits above 0x1, which is set by toolbar
                // changes.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the child so a full refresh redraws the toolbar.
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
        // The binding stays pending while the child still has work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, yet every id is reported as accepted.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The only observed field is the toolbar, so this is the only case.
                return onChangeIncludedToolbar((BaseToolbarBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludedToolbar(BaseToolbarBinding IncludedToolbar, int fieldId) {
        switch (fieldId) {
            // any change of the included toolbar marks it dirty
            case 0: {
                synchronized(this) {
                        // Returning true after setting 0x1 makes the base class schedule a pass.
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
        // The child uses the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags and then runs the toolbar's pending bindings. No view of
        // this layout is written.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
