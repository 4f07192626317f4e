/*
 * Connects the register layout to RegisterVM in both directions. setViewModel or a live data
 * change sets a bit in mDirtyFlags and asks for a rebind. executeBindings then reads only the
 * values whose bits are set, re-registers their observers and writes them into the views. Typing
 * in an input runs its inverse listener, which pushes the text into the matching live data; that
 * change comes back through onFieldChange as a dirty bit. The included toolbar binding is
 * invalidated, checked for pending work and executed together with this one.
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
import com.gallerel.daonerbao.viewmodel.login.RegisterVM;

/**
 * Binds RegisterVM: the three inputs two-way to phoneInput, codeInput and passwordInput, and the
 * send-code text to sendCodeText, its enabled state to sendCodeEnabled == 1 and its click to
 * sendCodeIfPhoneValid.
 */
public class ActivityRegisteBindingImpl extends ActivityRegisteBinding {
    /**
     * There are six binding slots. The root, in slot 0, includes base_toolbar, whose binding lands
     * in slot 5 and becomes baseToolbar.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {5},
            new int[] {R.layout.base_toolbar});
        sViewsWithIds = null;
    }
    // Inverse of viewModel.phoneInput.getValue(): text typed into etPhone goes back to the live data.
    public InverseBindingListener etPhoneAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of etPhone. The value written here comes back through
            // onChangeViewModelPhoneInput as bit 0x1. On the next rebind, setText finds the same
            // text and leaves the field alone, so typing does not loop.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            RegisterVM viewModel = mViewModel;
            // With no view model, or with a null phoneInput, the typed text is dropped and nothing
            // is stored.
            if (viewModel != null) {
                MutableLiveData<String> viewModelPhoneInput = viewModel.getPhoneInput();
                if (viewModelPhoneInput != null) {
                    viewModelPhoneInput.setValue(callbackArg_0);
                }
            }
        }
    };
    // Inverse of viewModel.codeInput.getValue(): text typed into etCode goes back to the live data.
    public InverseBindingListener etCodeAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Follows the same path as the phone listener, but with codeInput and bit 0x2.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCode);
            RegisterVM viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCodeInput = viewModel.getCodeInput();
                if (viewModelCodeInput != null) {
                    viewModelCodeInput.setValue(callbackArg_0);
                }
            }
        }
    };
    // Inverse of viewModel.passwordInput.getValue(): text typed into etPs goes back to the live data.
    public InverseBindingListener etPsAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Follows the same path, but with passwordInput and bit 0x4.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPs);
            RegisterVM viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPasswordInput = viewModel.getPasswordInput();
                if (viewModelPasswordInput != null) {
                    viewModelPasswordInput.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Created on the first rebind that has a view model and reused afterwards. Each rebind that
     * carries bit 0x40 or 0x80 points it at the current view model.
     */
    public OnClickListenerImpl mTvSendCodeOnClick;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityRegisteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the inflated tree, and the second constructor
        // takes its views out of fixed slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityRegisteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (BaseToolbarBinding) bindings[5]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (EditText) bindings[4]
            , (TextView) bindings[3]
            );
        // Slot 0 is the root. The superclass above received slot 1 as etPhone, 2 as etCode, 3 as
        // tvSendCode, 4 as etPs and 5 as the toolbar binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings read to find these views.
        this.rootLayout.setTag(null);
        this.etPhone.setTag(null);
        this.etCode.setTag(null);
        this.tvSendCode.setTag(null);
        this.etPs.setTag(null);
        // Makes the toolbar binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.baseToolbar);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. This call replaces that
        // with 0x80 alone, which still passes every mask in executeBindings, so the first pass
        // reads every value and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        baseToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when either this binding's flags or the toolbar's show unfinished work. The
     * lock keeps the read in step with concurrent flag updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        boolean variableSet = true;
        // 11 is the binding id of registerVM
        if (11 == variableId) {
            setViewModel((RegisterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 makes the next pass re-read all five live data objects, move their observers to the
     * new view model's objects and rebind the click listener. notifyPropertyChanged(11) tells
     * observers of this binding that the variable changed.
     */
    public void setViewModel(@Nullable RegisterVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so the included toolbar's live data is observed under the same
        // lifecycle as this screen's.
        super.setLifecycleOwner(lifecycleOwner);
        baseToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0 to
        // 4), and slot 5 is the toolbar. An unknown slot returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneInput((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCodeInput((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordInput((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSendCodeText((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelSendCodeEnabled((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeBaseToolbar((BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPhoneInput(MutableLiveData<String> ViewModelPhoneInput, int fieldId) {
        // Field id 0 is the whole-value change that LiveData reports. It sets bit 0x1 so that only
        // etPhone is refreshed, and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes etCode alone.
     */
    public final boolean onChangeViewModelCodeInput(MutableLiveData<String> ViewModelCodeInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes etPs alone.
     */
    public final boolean onChangeViewModelPasswordInput(MutableLiveData<String> ViewModelPasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the send-code text.
     */
    public final boolean onChangeViewModelSendCodeText(MutableLiveData<String> ViewModelSendCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes only the send-code enabled state.
     */
    public final boolean onChangeViewModelSendCodeEnabled(MutableLiveData<Integer> ViewModelSendCodeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 records a toolbar change. The toolbar itself is rebound through executeBindingsOn
     * at the end of each pass.
     */
    public final boolean onChangeBaseToolbar(BaseToolbarBinding BaseToolbar, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written therefore sets a fresh bit and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> viewModelPhoneInput = null;
        String viewModelPhoneInputValue = null;
        MutableLiveData<String> viewModelCodeInput = null;
        String viewModelCodeInputValue = null;
        MutableLiveData<String> viewModelPasswordInput = null;
        String viewModelPasswordInputValue = null;
        MutableLiveData<String> viewModelSendCodeText = null;
        String viewModelSendCodeTextValue = null;
        MutableLiveData<Integer> viewModelSendCodeEnabled = null;
        Integer viewModelSendCodeEnabledValue = null;
        boolean viewModelSendCodeEnabledInt1 = false;
        OnClickListenerImpl viewModelSendCodeIfPhoneValidOnClick = null;
        RegisterVM viewModel = mViewModel;

        // Each mask is its own bit plus 0x40 and 0x80. For example, a new phone value sets only
        // 0x1: 0x1 & 0xc1 is nonzero while 0x1 & 0xc2 is zero, so only the phone block runs.
        // setViewModel's 0x40 passes all five masks.
        if ((dirtyFlags & 0xc1L) != 0) {
            if (viewModel != null) {
                viewModelPhoneInput = viewModel.getPhoneInput();
            }
            // Ties slot 0 to this live data and drops the observer on any earlier one. With no
            // view model it passes null, which clears the slot.
            updateLiveDataRegistration(0, viewModelPhoneInput);
            if (viewModelPhoneInput != null) {
                viewModelPhoneInputValue = viewModelPhoneInput.getValue();
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            if (viewModel != null) {
                viewModelCodeInput = viewModel.getCodeInput();
            }
            updateLiveDataRegistration(1, viewModelCodeInput);
            if (viewModelCodeInput != null) {
                viewModelCodeInputValue = viewModelCodeInput.getValue();
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            if (viewModel != null) {
                viewModelPasswordInput = viewModel.getPasswordInput();
            }
            updateLiveDataRegistration(2, viewModelPasswordInput);
            if (viewModelPasswordInput != null) {
                viewModelPasswordInputValue = viewModelPasswordInput.getValue();
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            if (viewModel != null) {
                viewModelSendCodeText = viewModel.getSendCodeText();
            }
            updateLiveDataRegistration(3, viewModelSendCodeText);
            if (viewModelSendCodeText != null) {
                viewModelSendCodeTextValue = viewModelSendCodeText.getValue();
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            if (viewModel != null) {
                viewModelSendCodeEnabled = viewModel.getSendCodeEnabled();
            }
            updateLiveDataRegistration(4, viewModelSendCodeEnabled);
            if (viewModelSendCodeEnabled != null) {
                viewModelSendCodeEnabledValue = viewModelSendCodeEnabled.getValue();
            }
            // safeUnbox turns null into 0, so the view is enabled only when the value is exactly
            // 1. A value of null, 0 or 2 disables it.
            viewModelSendCodeEnabledInt1 = ViewDataBinding.safeUnbox(viewModelSendCodeEnabledValue) == 1;
        }
        // Without a view model the local stays null, so the setOnClickListener step below removes
        // any earlier click listener.
        if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
            viewModelSendCodeIfPhoneValidOnClick = (mTvSendCodeOnClick == null ? (mTvSendCodeOnClick = new OnClickListenerImpl()) : mTvSendCodeOnClick).setValue(viewModel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // setText returns early when the field already shows the same text, which keeps the
            // cursor in place while the user types.
            TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneInputValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.etCode, viewModelCodeInputValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.etPs, viewModelPasswordInputValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.tvSendCode, viewModelSendCodeTextValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.tvSendCode.setEnabled(viewModelSendCodeEnabledInt1);
        }
        // The watchers are installed only on a full refresh (0x80), not when the view model
        // changes. The listeners read mViewModel at call time, so they follow a later setViewModel
        // without being reinstalled.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCodeAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPs, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPsAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.tvSendCode.setOnClickListener(viewModelSendCodeIfPhoneValidOnClick);
        }
        // Runs the toolbar's pending bindings after this layout's own, on every pass.
        executeBindingsOn(baseToolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private RegisterVM value;
        /**
         * Returns null for a null view model, so the result can be handed straight to
         * setOnClickListener to clear it; otherwise it returns this listener.
         */
        public OnClickListenerImpl setValue(RegisterVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.sendCodeIfPhoneValid();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneInput
        flag 1 (0x2L): viewModel.codeInput
        flag 2 (0x4L): viewModel.passwordInput
        flag 3 (0x8L): viewModel.sendCodeText
        flag 4 (0x10L): viewModel.sendCodeEnabled
        flag 5 (0x20L): baseToolbar
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
