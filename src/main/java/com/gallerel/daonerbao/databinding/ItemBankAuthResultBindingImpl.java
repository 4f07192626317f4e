/*
 * Shows one RecordData in a list item. setRecord stores the record, sets dirty bit 0x1, notifies
 * property 7 and requests a rebind. executeBindings then copies the bank name, masked person name
 * and masked card number into three text views. Bit 0x2 is the invalidate-all bit set by the
 * constructor, so the first pass runs even before a record is set. The three text views sit in
 * slots 1 to 3 with no entry in sViewsWithIds and are found by their binding tags, while slots 4
 * to 6 are found by id.
 */
package com.gallerel.daonerbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallerel.daonerbao.R;
import com.gallerel.daonerbao.beans.RecordData;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ItemBankAuthResultBindingImpl extends ItemBankAuthResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bank, 4);
        sViewsWithIds.put(R.id.bt_type, 5);
        sViewsWithIds.put(R.id.bt_detail, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemBankAuthResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: the root at 0, the tagged text views at 1 to 3 and the id views at 4
        // to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemBankAuthResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[6]
            , (QMUIRoundButton) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that located these bound views, before the first pass writes to them.
        this.tvBankCardNo.setTag(null);
        this.tvBankName.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 7 is the binding id of the record variable
        if (7 == variableId) {
            // Goes through setRecord so the dirty bit, notification and rebind request are all
            // applied.
            setRecord((RecordData) variable);
        }
        else {
            // Other ids are reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable RecordData Record) {
        this.mRecord = Record;
        synchronized(this) {
            // Example: after the constructor the flags are 0x2, and setRecord makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setRecord arriving during the
            // pass sets a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String recordBankName = null;
        String recordPersonNameMask = null;
        String recordBankCardNoMask = null;
        // Read once into a local so the whole pass uses one record even if mRecord changes
        // meanwhile.
        RecordData record = mRecord;

        // Mask 0x3 covers both the record bit and the invalidate-all bit, so either one triggers
        // the reads, e.g. 0x2 alone on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record the three strings stay null and are passed to the views as
                // null.
                if (record != null) {
                    // read record.bankName
                    recordBankName = record.getBankName();
                    // read record.personNameMask
                    recordPersonNameMask = record.getPersonNameMask();
                    // read record.bankCardNoMask
                    recordBankCardNoMask = record.getBankCardNoMask();
                }
        }
        // Uses the same mask as above, so the views are written exactly when the values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.tvBankCardNo, recordBankCardNoMask);
            TextViewBindingAdapter.setText(this.tvBankName, recordBankName);
            TextViewBindingAdapter.setText(this.tvName, recordPersonNameMask);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
