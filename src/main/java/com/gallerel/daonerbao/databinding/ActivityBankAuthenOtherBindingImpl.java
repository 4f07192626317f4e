/*
 * Two-way binds four EditTexts to four MutableLiveData<String> fields of a BankAuthenVM, alongside
 * a nested base_toolbar binding. Values flow out through executeBindings, which writes each
 * LiveData whose dirty bit is set into its EditText. Edits flow back through four
 * InverseBindingListener fields, which text watchers call on each change to push the text into the
 * matching LiveData. mDirtyFlags has one bit per source, as its flag mapping lists. Callbacks OR
 * bits in under synchronized(this), and each pass takes and clears them atomically. Edits made
 * while no view model is set are dropped.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBankAuthenOtherBindingImpl extends ActivityBankAuthenOtherBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 slots in all. The toolbar include hangs off root view 0 and lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {5},
            new int[] {com.gallerel.daonerbao.R.layout.base_toolbar});
        // Slots 6 to 21 come from these ids. Slots 1 to 4 hold the four EditTexts and are absent
        // here, so mapBindings finds them by tag instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_person_hint, 6);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.radio_group, 7);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.rb_mine, 8);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.rb_other, 9);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.bg_name, 10);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_name_hint, 11);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_name, 12);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.bg_id_code, 13);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_id_code_hint, 14);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_id_code, 15);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.bg_bank_code, 16);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_bank_code_hint, 17);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.iv_scan, 18);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.bg_phone, 19);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_phone_hint, 20);
        sViewsWithIds.put(com.gallerel.daonerbao.R.id.tv_sure, 21);
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener firstInputListener = new androidx.databinding.InverseBindingListener() {
        // Run by the text watcher on etBankCardNo, which executeBindings installs when bit 0x40 is
        // set. Copies the current text into viewModel.bankCardNo. A null view model or a null
        // LiveData drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.bankCardNo.getValue()
            //         is viewModel.bankCardNo.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBankCardNo);
            // mViewModel is read once into a local, so the null check and the getter call see the
            // same object.
            com.gallerel.daonerbao.viewmodel.mine.BankAuthenVM viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBankCardNo = viewModel.getBankCardNo();
                if (viewModelBankCardNo != null) {
                    // MutableLiveData.setValue must run on the main thread. The change then sets
                    // bit 3 through onFourthLiveDataChanged, and the following pass writes the
                    // same text back into etBankCardNo.
                    viewModelBankCardNo.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener secondInputListener = new androidx.databinding.InverseBindingListener() {
        // Run by the watcher on etIdcardNo. Pushes its text into viewModel.IdcardNo, with the same
        // null handling as the listener above.
        @Override
        public void onChange() {
            // Inverse of viewModel.IdcardNo.getValue()
            //         is viewModel.IdcardNo.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIdcardNo);
            com.gallerel.daonerbao.viewmodel.mine.BankAuthenVM viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIdcardNo = viewModel.getIdcardNo();
                if (viewModelIdcardNo != null) {
                    // Observed as local field 1, so this change sets bit 0x2 through
                    // onSecondLiveDataChanged.
                    viewModelIdcardNo.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener thirdInputListener = new androidx.databinding.InverseBindingListener() {
        // Run by the watcher on etPersonName. Pushes its text into viewModel.PersonName, or drops
        // it when the view model or the LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.PersonName.getValue()
            //         is viewModel.PersonName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPersonName);
            com.gallerel.daonerbao.viewmodel.mine.BankAuthenVM viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPersonName = viewModel.getPersonName();
                if (viewModelPersonName != null) {
                    // Observed as local field 0, so this change sets bit 0x1 through
                    // onFirstLiveDataChanged.
                    viewModelPersonName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener fourthInputListener = new androidx.databinding.InverseBindingListener() {
        // Run by the watcher on etMobilePhone. Pushes its text into viewModel.MobilePhone, or
        // drops it when the view model or the LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.MobilePhone.getValue()
            //         is viewModel.MobilePhone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobilePhone);
            com.gallerel.daonerbao.viewmodel.mine.BankAuthenVM viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobilePhone = viewModel.getMobilePhone();
                if (viewModelMobilePhone != null) {
                    // Observed as local field 2, so this change sets bit 0x4 through
                    // onThirdLiveDataChanged.
                    viewModelMobilePhone.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.PersonName
        flag 1 (0x2L): viewModel.IdcardNo
        flag 2 (0x4L): viewModel.MobilePhone
        flag 3 (0x8L): viewModel.bankCardNo
        flag 4 (0x10L): baseToolbar
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBankAuthenOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 22-entry array from the view tree, using both static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 3, the bankCardNo LiveData. Field id 0 sets bit 3 (0x8), which selects
     * the etBankCardNo update in the next pass. Any other field id returns false, so no rebind is
     * scheduled.
     */
    public final boolean onFourthLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local field 1, the IdcardNo LiveData. Field id 0 sets bit 1 (0x2), which drives the
     * etIdcardNo update.
     */
    public final boolean onSecondLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local field 0, the PersonName LiveData. Field id 0 sets bit 0 (0x1), which drives
     * the etPersonName update.
     */
    public final boolean onFirstLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local field 2, the MobilePhone LiveData. Field id 0 sets bit 2 (0x4), which drives
     * the etMobilePhone update.
     */
    public final boolean onThirdLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock. A bit set by a callback after this point
            // stays in mDirtyFlags and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIdcardNoValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIdcardNo = null;
        java.lang.String viewModelBankCardNoValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPersonName = null;
        java.lang.String viewModelMobilePhoneValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBankCardNo = null;
        com.gallerel.daonerbao.viewmodel.mine.BankAuthenVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobilePhone = null;
        java.lang.String viewModelPersonNameValue = null;

        // 0x6f covers every bit except 0x10. A toolbar-only change therefore skips all view-model
        // reads and goes straight to the toolbar pass.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 combines PersonName (0x1), viewModel (0x20) and full invalidate (0x40). For
            // example, setViewModel sets 0x20, which matches all four masks, so every LiveData is
            // fetched again.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.PersonName
                        viewModelPersonName = viewModel.getPersonName();
                    }
                    // Moves the observation for local field 0 to the LiveData fetched now. With a
                    // null view model it receives null, and the value below stays null.
                    updateLiveDataRegistration(0, viewModelPersonName);


                // With a null LiveData the value stays null, and the EditText is then given null
                // text.
                if (viewModelPersonName != null) {
                    // read viewModel.PersonName.getValue()
                    viewModelPersonNameValue = viewModelPersonName.getValue();
                }
            }
            // 0x62 combines IdcardNo's bit 0x2 with the viewModel and full-invalidate bits.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.IdcardNo
                        viewModelIdcardNo = viewModel.getIdcardNo();
                    }
                    // Local field 1 now tracks whatever IdcardNo LiveData was fetched, possibly
                    // null.
                    updateLiveDataRegistration(1, viewModelIdcardNo);


                if (viewModelIdcardNo != null) {
                    // read viewModel.IdcardNo.getValue()
                    viewModelIdcardNoValue = viewModelIdcardNo.getValue();
                }
            }
            // 0x64 combines MobilePhone's bit 0x4 with the viewModel and full-invalidate bits.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.MobilePhone
                        viewModelMobilePhone = viewModel.getMobilePhone();
                    }
                    // Local field 2 now tracks whatever MobilePhone LiveData was fetched.
                    updateLiveDataRegistration(2, viewModelMobilePhone);


                if (viewModelMobilePhone != null) {
                    // read viewModel.MobilePhone.getValue()
                    viewModelMobilePhoneValue = viewModelMobilePhone.getValue();
                }
            }
            // 0x68 combines bankCardNo's bit 0x8 with the viewModel and full-invalidate bits. For
            // example, typing in etBankCardNo sets 0x8, and only this block runs.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bankCardNo
                        viewModelBankCardNo = viewModel.getBankCardNo();
                    }
                    // Local field 3 now tracks whatever bankCardNo LiveData was fetched.
                    updateLiveDataRegistration(3, viewModelBankCardNo);


                if (viewModelBankCardNo != null) {
                    // read viewModel.bankCardNo.getValue()
                    viewModelBankCardNoValue = viewModelBankCardNo.getValue();
                }
            }
        }
        // Uses the same mask as the read above, so text is written only when its value was read in
        // this pass. TextViewBindingAdapter.setText leaves the view alone when the text is
        // unchanged, which keeps the two-way round trip from looping.
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBankCardNo, viewModelBankCardNoValue);
        }
        // Bit 0x40 is set only by invalidateAll, which the constructor calls. The four watchers
        // are therefore installed on the first pass, and again after any later full invalidate,
        // where setTextWatcher replaces the watcher it added before.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBankCardNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdcardNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPersonName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobilePhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthInputListener);
        }
        // Written only when IdcardNo, the view model, or everything was invalidated.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIdcardNo, viewModelIdcardNoValue);
        }
        // Written only when PersonName, the view model, or everything was invalidated.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPersonName, viewModelPersonNameValue);
        }
        // Written only when MobilePhone, the view model, or everything was invalidated.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobilePhone, viewModelMobilePhoneValue);
        }
        // The toolbar's pass runs after the form views, on every pass.
        executeBindingsOn(baseToolbar);
    }

    /**
     * Handles local field 4. Sets bit 0x10, which executeBindings uses only indirectly, by
     * skipping the view-model block and running the toolbar pass.
     */
    public final boolean onBaseToolbarChanged(com.gallerel.daonerbao.databinding.BaseToolbarBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the view model, then sets bit 0x20 so that all four LiveData are fetched and
     * re-registered on the next pass. Observers of variable 1 are notified, and the pass is
     * scheduled. Null is accepted: the registrations then move to null and the EditTexts get null
     * text.
     */
    public void setViewModel(@Nullable com.gallerel.daonerbao.viewmodel.mine.BankAuthenVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // 1 is the binding id of the view model variable
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the change callbacks use.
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
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set. Every read mask includes it, so the next pass reads all
                // four LiveData and reinstalls the text watchers.
                mDirtyFlags = 0x40L;
        }
        baseToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateLiveDataRegistration calls: 0 PersonName, 1 IdcardNo, 2
        // MobilePhone, 3 bankCardNo, and 4 the toolbar. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onFirstLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onThirdLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onFourthLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onBaseToolbarChanged((com.gallerel.daonerbao.databinding.BaseToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData changes reach this binding only while a lifecycle owner is set. The toolbar is
        // given the same owner.
        baseToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. A value of another type makes the cast throw ClassCastException.
        // Any other id returns false and is ignored.
        if (1 == variableId) {
            setViewModel((com.gallerel.daonerbao.viewmodel.mine.BankAuthenVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public ActivityBankAuthenOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed local fields: the four LiveData and the toolbar. The EditTexts come from
        // slots 1 to 4 and the toolbar binding from slot 5.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[19]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (com.gallerel.daonerbao.databinding.BaseToolbarBinding) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tags that mapBindings used to find the four EditTexts.
        this.etBankCardNo.setTag(null);
        this.etIdcardNo.setTag(null);
        this.etPersonName.setTag(null);
        this.etMobilePhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.baseToolbar);
        setRootTag(root);
        // Sets bit 0x40 only, so the first pass installs the text watchers and reads from whatever
        // view model is set by then.
        invalidateAll();
    }
}
