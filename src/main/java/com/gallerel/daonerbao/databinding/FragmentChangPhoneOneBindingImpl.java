/*
 * Connects the first change-phone step to ChangePhoneOneVM. A new model, or a change in buttonText
 * or buttonEnabled, ors a bit into mDirtyFlags and requests a rebind. The next executeBindings
 * swaps the bits for zero under the lock, re-reads just the values those bits cover and moves the
 * observers to the current LiveData objects. It then applies the text, the enabled state and the
 * tap handler to the send-code label, and rebinds the toolbar.
 */
package com.gallerel.daonerbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.gallerel.daonerbao.R;
import com.gallerel.daonerbao.viewmodel.mine.ChangePhoneOneVM;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binds the send-code label to ChangePhoneOneVM: its text follows buttonText, it is enabled while
 * buttonEnabled is 1, and a tap calls sendCode. The label's colour is set by the fragment.
 */
public class FragmentChangPhoneOneBindingImpl extends FragmentChangPhoneOneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the bound send-code label (tag binding_1), 2 the toolbar, 3 to 5 the ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {2},
            new int[] {R.layout.base_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPhone, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.btNext, 5);
    }
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * One instance is kept and retargeted by setValue on each model change.
     */
    @Nullable
    public OnClickListenerImpl mViewModelSendCodeListener;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonText
        flag 1 (0x2L): viewModel.buttonEnabled
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    public FragmentChangPhoneOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentChangPhoneOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields: 0 buttonText, 1 buttonEnabled, 2 the toolbar.
        super(bindingComponent, root, 3
            , (QMUIRoundButton) bindings[5]
            , (EditText) bindings[4]
            , (BaseToolbarBinding) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The label's layout tag served only to locate it during mapBindings and is cleared
        // afterwards.
        this.tvSendCode.setTag(null);
        // Adopting the toolbar as a child routes its rebind requests through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all-dirty bit present in every mask of executeBindings, so the first
                // pass applies everything.
                mDirtyFlags = 0x10L;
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
        // 5 is the binding id of the view model variable
        if (5 == variableId) {
            setViewModel((ChangePhoneOneVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangePhoneOneVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 makes the next pass rebuild the listener and re-read both LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding are told that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 1 are the slots given to updateLiveDataRegistration for buttonText
        // and buttonEnabled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonEnabled((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeToolbar((BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelButtonText(MutableLiveData<String> ViewModelButtonText, int fieldId) {
        // Only field id 0, the change a LiveData reports, sets a bit; other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelButtonEnabled(MutableLiveData<Integer> ViewModelButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbar(BaseToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 appears in no mask below, so a toolbar change only reruns
                    // executeBindingsOn(toolbar).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together means a change during the pass sets a new bit
            // for another pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> viewModelButtonText = null;
        String viewModelButtonTextGetValue = null;
        MutableLiveData<Integer> viewModelButtonEnabled = null;
        Integer viewModelButtonEnabledGetValue = null;
        boolean viewModelButtonEnabledInt1 = false;
        OnClickListenerImpl viewModelSendCodeAndroidViewViewOnClickListener = null;
        // The local copy keeps the model fixed for the whole pass.
        ChangePhoneOneVM viewModel = mViewModel;

        // 0x1b joins all the masks below; when only the toolbar bit 0x4 is set, no model value is
        // read.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x18 means a new model or a full invalidate. With a null model the listener stays
            // null, and the label loses its tap handler.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::sendCode
                        viewModelSendCodeAndroidViewViewOnClickListener = (((mViewModelSendCodeListener == null) ? (mViewModelSendCodeListener = new OnClickListenerImpl()) : mViewModelSendCodeListener).setValue(viewModel));
                    }
            }
            // For example, if buttonText posts a new string, dirtyFlags is 0x1. 0x19 matches but
            // 0x18 and 0x1a do not, so only the text is re-read and reapplied.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    // Passing null unregisters the previous observer, and a different LiveData
                    // object replaces it, so a model swap stops updates from the old one.
                    updateLiveDataRegistration(0, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.getValue()
                        viewModelButtonTextGetValue = viewModelButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonEnabled
                        viewModelButtonEnabled = viewModel.getButtonEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelButtonEnabled);


                    // A missing LiveData or value unboxes to 0. Only exactly 1 enables the label,
                    // so 0 or 2 both disable it.
                    if (viewModelButtonEnabled != null) {
                        // read viewModel.buttonEnabled.getValue()
                        viewModelButtonEnabledGetValue = viewModelButtonEnabled.getValue();
                    }
                    // read viewModel.buttonEnabled.getValue() == 1
                    viewModelButtonEnabledInt1 = (safeUnbox(viewModelButtonEnabledGetValue)) == (1);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // A disabled label delivers no clicks, so sendCode cannot be reached while it is
            // disabled.
            this.tvSendCode.setEnabled(viewModelButtonEnabledInt1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Changed only by the model bit or the full-invalidate bit, never by a LiveData update
            // alone.
            this.tvSendCode.setOnClickListener(viewModelSendCodeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The adapter leaves the label alone when the new text has the same content.
            TextViewBindingAdapter.setText(this.tvSendCode, viewModelButtonTextGetValue);
        }
        // Runs on every pass, whichever bits were set.
        executeBindingsOn(toolbar);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ChangePhoneOneVM value;
        /**
         * The instance keeps the model either way, but returns null for a null model, so no
         * handler is installed.
         */
        public OnClickListenerImpl setValue(ChangePhoneOneVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls sendCode on the model from the latest setValue.
            this.value.sendCode();
        }
    }
}
