/*
 * Keeps ChangePSVM and the screen in step through dirty bits. Each observed LiveData, the toolbar
 * and the view model own one bit; a change sets its bit and requests a rebind. executeBindings
 * then reads and clears the bits and refreshes only the views whose masks they hit. Typing flows
 * the other way: the inverse listeners write the EditText text into the LiveData, which sets its
 * bit again. setViewModel and a lifecycle owner are both needed before LiveData changes reach the
 * views.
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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.gallerel.daonerbao.R;
import com.gallerel.daonerbao.viewmodel.login.ChangePSVM;

/**
 * Binds ChangePSVM: the three inputs two-way to phone, code and password, and the send-code text to
 * codeText, its enabled state to codeEnabled == 1 and its click to sendCodeIfPhoneValid.
 */
public class ActivityChangePsBindingImpl extends ActivityChangePsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 to 4 are etPhone, etCode, tvSendCode and etPs as the
        // constructor casts them, and 5 is the included toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {5},
            new int[] {R.layout.base_toolbar});
        // No view is looked up by id alone; every slot comes from the include or from the tagged
        // views whose tags the constructor clears.
        sViewsWithIds = null;
    }
    // Inverse of viewModel.phone.getValue(): text typed into etPhone goes back to the live data.
    public InverseBindingListener etPhoneAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            ChangePSVM viewModel = mViewModel;
            // With no view model yet, typed text is dropped and reaches the model only once
            // setViewModel has run.
            if (viewModel != null) {
                MutableLiveData<String> viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    // This sets bit 0x1, and the rebind that follows calls setText with the same
                    // text. TextViewBindingAdapter skips that when the text is unchanged, so
                    // typing does not loop or move the cursor.
                    viewModelPhone.setValue(callbackArg_0);
                }
            }
        }
    };
    // Inverse of viewModel.code.getValue(): text typed into etCode goes back to the live data.
    public InverseBindingListener etCodeAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCode);
            ChangePSVM viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCode = viewModel.getCode();
                if (viewModelCode != null) {
                    viewModelCode.setValue(callbackArg_0);
                }
            }
        }
    };
    // Inverse of viewModel.password.getValue(): text typed into etPs goes back to the live data.
    public InverseBindingListener etPsAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPs);
            ChangePSVM viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Created on the first bind that has a view model and reused afterwards; only its target
     * changes.
     */
    public OnClickListenerImpl mTvSendCodeOnClick;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityChangePsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityChangePsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed local fields: the five LiveData in slots 0 to 4 and the toolbar in slot 5,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (BaseToolbarBinding) bindings[5]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (EditText) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that mapBindings read; the views stay reachable through their fields.
        this.etPhone.setTag(null);
        this.etCode.setTag(null);
        this.tvSendCode.setTag(null);
        this.etPs.setTag(null);
        setContainedBinding(this.baseToolbar);
        setRootTag(root);
        // Makes the first executeBindings bind everything, including the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough, because every mask tested in executeBindings includes it
                // (for example 0xc1 = 0x80 | 0x40 | 0x1). It is also the only bit that attaches
                // the text watchers.
                mDirtyFlags = 0x80L;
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
        // Pending work in the toolbar counts too, so executePendingBindings on this screen also
        // flushes it.
        if (baseToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the binding id of changePSVM
        if (4 == variableId) {
            setViewModel((ChangePSVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets 0x40 and schedules a rebind rather than running one;
     * executePendingBindings forces it at once.
     */
    public void setViewModel(@Nullable ChangePSVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask except the watcher one. A new model therefore re-reads all
            // five LiveData and rebuilds the click listener, but leaves the watchers as they are.
            mDirtyFlags |= 0x40L;
        }
        // Lets anything observing this binding's viewModel property know that it changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Without an owner the LiveData here is not observed, and the views stop following the
        // model; the toolbar gets the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        baseToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 to 4) or the toolbar's
        // slot 5. Returning true tells ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCodeText((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelCodeEnabled((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeBaseToolbar((BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPhone(MutableLiveData<String> ViewModelPhone, int fieldId) {
        // Field id 0 is the whole-value change that LiveData reports; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCode(MutableLiveData<String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCodeText(MutableLiveData<String> ViewModelCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCodeEnabled(MutableLiveData<Integer> ViewModelCodeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBaseToolbar(BaseToolbarBinding BaseToolbar, int fieldId) {
        // 0x20 matches no mask in executeBindings and only makes the pass run; the
        // executeBindingsOn call at its end refreshes the toolbar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> viewModelPhone = null;
        String viewModelPhoneValue = null;
        MutableLiveData<String> viewModelCode = null;
        String viewModelCodeValue = null;
        MutableLiveData<String> viewModelPassword = null;
        String viewModelPasswordValue = null;
        MutableLiveData<String> viewModelCodeText = null;
        String viewModelCodeTextValue = null;
        MutableLiveData<Integer> viewModelCodeEnabled = null;
        Integer viewModelCodeEnabledValue = null;
        boolean viewModelCodeEnabledInt1 = false;
        OnClickListenerImpl viewModelSendCodeIfPhoneValidOnClick = null;
        // Read once per pass; a null model leaves every value null, so the fields are emptied.
        ChangePSVM viewModel = mViewModel;

        // Example: typing a phone number sets only 0x1. Then 0x1 & 0xc1 ≠ 0 re-reads phone, while
        // 0x1 & 0xc2 = 0 leaves code untouched.
        if ((dirtyFlags & 0xc1L) != 0) {
            if (viewModel != null) {
                viewModelPhone = viewModel.getPhone();
            }
            // Moves the observation in slot 0 to this LiveData and drops any earlier one; passing
            // null stops observing.
            updateLiveDataRegistration(0, viewModelPhone);
            if (viewModelPhone != null) {
                viewModelPhoneValue = viewModelPhone.getValue();
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            if (viewModel != null) {
                viewModelCode = viewModel.getCode();
            }
            updateLiveDataRegistration(1, viewModelCode);
            if (viewModelCode != null) {
                viewModelCodeValue = viewModelCode.getValue();
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            if (viewModel != null) {
                viewModelPassword = viewModel.getPassword();
            }
            updateLiveDataRegistration(2, viewModelPassword);
            if (viewModelPassword != null) {
                viewModelPasswordValue = viewModelPassword.getValue();
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            if (viewModel != null) {
                viewModelCodeText = viewModel.getCodeText();
            }
            updateLiveDataRegistration(3, viewModelCodeText);
            if (viewModelCodeText != null) {
                viewModelCodeTextValue = viewModelCodeText.getValue();
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            if (viewModel != null) {
                viewModelCodeEnabled = viewModel.getCodeEnabled();
            }
            updateLiveDataRegistration(4, viewModelCodeEnabled);
            if (viewModelCodeEnabled != null) {
                viewModelCodeEnabledValue = viewModelCodeEnabled.getValue();
            }
            // safeUnbox turns null into 0, so a missing value disables the button. Only exactly 1
            // enables it; 0 or 2 both disable.
            viewModelCodeEnabledInt1 = ViewDataBinding.safeUnbox(viewModelCodeEnabledValue) == 1;
        }
        // With no model the listener stays null, and the block below removes the click handler.
        if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
            // setValue returns the reused listener itself, which now points at this model.
            viewModelSendCodeIfPhoneValidOnClick = (mTvSendCodeOnClick == null ? (mTvSendCodeOnClick = new OnClickListenerImpl()) : mTvSendCodeOnClick).setValue(viewModel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.etCode, viewModelCodeValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.etPs, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.tvSendCode, viewModelCodeTextValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.tvSendCode.setEnabled(viewModelCodeEnabledInt1);
        }
        // Watchers are attached only on a pass that carries 0x80, which only invalidateAll sets,
        // so they are not re-added on every change.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCodeAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPs, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPsAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.tvSendCode.setOnClickListener(viewModelSendCodeIfPhoneValidOnClick);
        }
        // Runs the toolbar's own pending bindings after this screen's views are updated.
        executeBindingsOn(baseToolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ChangePSVM value;
        public OnClickListenerImpl setValue(ChangePSVM value) {
            this.value = value;
            // Returns null for a null model, so the caller would set no click handler at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // In this binding setValue is only called with a non-null model, so value is the last
            // model bound when the click happens.
            this.value.sendCodeIfPhoneValid();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel.codeText
        flag 4 (0x10L): viewModel.codeEnabled
        flag 5 (0x20L): baseToolbar
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
