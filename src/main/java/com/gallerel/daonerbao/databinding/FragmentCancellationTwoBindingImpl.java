/*
 * Connects the second cancellation step to CancellationTwoVM. Setting the model, or a change in
 * any of its three LiveData fields, ors a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock, re-reads only the values whose
 * bits are set, and re-registers observers on the current LiveData objects. It pushes the results
 * onto the send-code label and then rebinds the toolbar. The observers receive updates only once a
 * lifecycle owner is set.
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
import com.gallerel.daonerbao.viewmodel.mine.CancellationTwoVM;
/**
 * Binds the send-code label to CancellationTwoVM: its text and colour follow codeText and
 * codeColor, it is enabled while codeEnabled is 1, and a tap calls sendCode.
 */
public class FragmentCancellationTwoBindingImpl extends FragmentCancellationTwoBinding {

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
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.tv_ok, 5);
    }
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Reused across passes, so a new model retargets this listener instead of creating another
     * one.
     */
    @Nullable
    public OnClickListenerImpl mViewModelSendCodeListener;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.codeText
        flag 1 (0x2L): viewModel.codeEnabled
        flag 2 (0x4L): viewModel.codeColor
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/

    public FragmentCancellationTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a six-element array laid out by the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentCancellationTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields: 0 codeText, 1 codeEnabled, 2 codeColor, 3 the toolbar.
        super(bindingComponent, root, 4
            , (EditText) bindings[4]
            , (BaseToolbarBinding) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The bound label carried a layout tag only so that mapBindings could find it; the tag is
        // cleared once the label is found.
        this.tvSendCode.setTag(null);
        // The toolbar is adopted as a child binding, so its rebind requests are scheduled through
        // this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all-dirty bit and appears in every mask in executeBindings, so the
                // first pass reads and applies every value.
                mDirtyFlags = 0x20L;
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
        // 2 is the binding id of the view model variable
        if (2 == variableId) {
            setViewModel((CancellationTwoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CancellationTwoVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 forces the click listener and every model-derived value to be re-read on the
            // next pass.
            mDirtyFlags |= 0x10L;
        }
        // Tells anyone observing this binding that variable 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each local field number is the slot passed to updateLiveDataRegistration for
                // that value, so 0, 1 and 2 map back to codeText, codeEnabled and codeColor.
                return onChangeViewModelCodeText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCodeEnabled((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCodeColor((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeToolbar((BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCodeText(MutableLiveData<String> ViewModelCodeText, int fieldId) {
        // Field id 0 is the whole-object change that a LiveData reports. Any other id is ignored
        // and returns false, so no rebind is asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCodeEnabled(MutableLiveData<Integer> ViewModelCodeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCodeColor(MutableLiveData<Integer> ViewModelCodeColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbar(BaseToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The toolbar bit 0x8 is in none of the masks below, so a toolbar change only
                    // reruns executeBindingsOn(toolbar).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together, so a change that arrives during this pass
            // sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> viewModelCodeText = null;
        String viewModelCodeTextGetValue = null;
        MutableLiveData<Integer> viewModelCodeEnabled = null;
        Integer viewModelCodeEnabledGetValue = null;
        boolean viewModelCodeEnabledInt1 = false;
        MutableLiveData<Integer> viewModelCodeColor = null;
        Integer viewModelCodeColorGetValue = null;
        OnClickListenerImpl viewModelSendCodeAndroidViewViewOnClickListener = null;
        // Read once into a local, so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        CancellationTwoVM viewModel = mViewModel;

        // 0x37 is the union of the masks below; for example, when only the toolbar bit 0x8 is set,
        // every read is skipped.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x30 means the model or the all-dirty bit changed, so the listener is rebuilt. A
            // null model leaves it null, and the tap handler is removed.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::sendCode
                        viewModelSendCodeAndroidViewViewOnClickListener = (((mViewModelSendCodeListener == null) ? (mViewModelSendCodeListener = new OnClickListenerImpl()) : mViewModelSendCodeListener).setValue(viewModel));
                    }
            }
            // 0x31 adds codeText's own bit 0x1, so a new text value alone reaches here without
            // touching the listener.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeText
                        viewModelCodeText = viewModel.getCodeText();
                    }
                    // Registering null drops the old observer, for example after the model is
                    // cleared; a different LiveData object replaces the previous observer in slot
                    // 0.
                    updateLiveDataRegistration(0, viewModelCodeText);


                    if (viewModelCodeText != null) {
                        // read viewModel.codeText.getValue()
                        viewModelCodeTextGetValue = viewModelCodeText.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeEnabled
                        viewModelCodeEnabled = viewModel.getCodeEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelCodeEnabled);


                    // A null LiveData or a null value unboxes to 0, which leaves the label
                    // disabled. Only exactly 1 enables it, so a value of 2 also disables it.
                    if (viewModelCodeEnabled != null) {
                        // read viewModel.codeEnabled.getValue()
                        viewModelCodeEnabledGetValue = viewModelCodeEnabled.getValue();
                    }
                    // read viewModel.codeEnabled.getValue() == 1
                    viewModelCodeEnabledInt1 = (safeUnbox(viewModelCodeEnabledGetValue)) == (1);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeColor
                        viewModelCodeColor = viewModel.getCodeColor();
                    }
                    updateLiveDataRegistration(2, viewModelCodeColor);


                    if (viewModelCodeColor != null) {
                        // read viewModel.codeColor.getValue()
                        viewModelCodeColorGetValue = viewModelCodeColor.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // A disabled view delivers no clicks, so a codeEnabled other than 1 also blocks
            // sendCode.
            this.tvSendCode.setEnabled(viewModelCodeEnabledInt1);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs only under 0x30, so a LiveData change on its own never replaces the listener.
            this.tvSendCode.setOnClickListener(viewModelSendCodeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The binding adapter leaves the label untouched when the new text has the same
            // content as the current text.
            TextViewBindingAdapter.setText(this.tvSendCode, viewModelCodeTextGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // A null colour unboxes to 0, which setTextColor applies as fully transparent.
            this.tvSendCode.setTextColor(safeUnbox(viewModelCodeColorGetValue));
        }
        // The toolbar is rebound on every pass, whatever bits were set.
        executeBindingsOn(toolbar);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CancellationTwoVM value;
        /**
         * Returns null for a null model, so the caller installs no tap handler on the label.
         */
        public OnClickListenerImpl setValue(CancellationTwoVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls sendCode on whichever model the last setValue stored.
            this.value.sendCode();
        }
    }
}
