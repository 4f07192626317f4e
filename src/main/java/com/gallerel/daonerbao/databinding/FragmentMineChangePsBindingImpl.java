/*
 * Wires the layout behind FragmentMineChangePsBinding, whose root ConstraintLayout contains an
 * included base_toolbar layout with its own BaseToolbarBinding. That toolbar binding is the single
 * observed local field and is kept in step with this one: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all forward to it. Field changes in the toolbar set bit
 * 0x1 here. A ChangePSMineVM can be set through setVariable or setViewModel, but it is only
 * stored, and no view of this binding is written from it.
 */
package com.gallerel.daonerbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gallerel.daonerbao.R;
import com.gallerel.daonerbao.viewmodel.mine.ChangePSMineVM;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FragmentMineChangePsBindingImpl extends FragmentMineChangePsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array is sized to the 14 binding slots. setIncludes says the view in slot 0 holds
        // one include tagged base_toolbar, inflated from R.layout.base_toolbar, whose binding goes
        // into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {1},
            new int[] {R.layout.base_toolbar});
        // Views located by id take slots 2 to 13, after the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_id_no, 2);
        sViewsWithIds.put(R.id.tv_id_no_hint, 3);
        sViewsWithIds.put(R.id.et_id_no, 4);
        sViewsWithIds.put(R.id.viewPsNew, 5);
        sViewsWithIds.put(R.id.tvPsHint, 6);
        sViewsWithIds.put(R.id.etPsNew, 7);
        sViewsWithIds.put(R.id.viewPsAgain, 8);
        sViewsWithIds.put(R.id.tv_ps_hint, 9);
        sViewsWithIds.put(R.id.etPsAgain, 10);
        sViewsWithIds.put(R.id.tv_star, 11);
        sViewsWithIds.put(R.id.tv_star_hint, 12);
        sViewsWithIds.put(R.id.tv_change, 13);
    }
    /**
     * Holds the root ConstraintLayout taken from slot 0.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentMineChangePsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentMineChangePsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the included toolbar, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (EditText) bindings[4]
            , (EditText) bindings[10]
            , (EditText) bindings[7]
            , (BaseToolbarBinding) bindings[1]
            , (QMUIRoundButton) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (View) bindings[2]
            , (View) bindings[8]
            , (View) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar as a child binding, so it is tied to this binding's lifecycle and
        // rebinding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, kept separate from the toolbar's bit 0x1.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated too, so a full refresh reaches both layouts.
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
        // Work pending only in the child still counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of the view model variable
        if (3 == variableId) {
            setViewModel((ChangePSMineVM) variable);
        }
        else {
            // Any other id is reported as not handled, which lets callers detect a variable this
            // layout lacks.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ChangePSMineVM ViewModel) {
        // Only the field is assigned. No dirty bit, property notification or rebind request
        // follows, so setting the view model does not schedule a pass.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, registered by the constructor's count of 1.
                return onChangeIncludedToolbar((BaseToolbarBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludedToolbar(BaseToolbarBinding IncludedToolbar, int fieldId) {
        switch (fieldId) {
            // any change of the included toolbar marks it dirty
            case 0: {
                synchronized(this) {
                        // Setting the bit and returning true tells the base class to request a
                        // rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Other field ids of the toolbar leave this binding clean.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner as its parent.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, then the toolbar's own pending bindings run, because this
        // layout has no expressions of its own to evaluate.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
