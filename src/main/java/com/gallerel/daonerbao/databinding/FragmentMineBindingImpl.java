/*
 * Turns the inflated layout behind FragmentMineBinding into typed view fields. The library's
 * mapBindings walks the view tree once and puts each view listed in sViewsWithIds at its slot in a
 * 33-element array. The second constructor then casts those slots into the base constructor's
 * arguments. The layout has no variables or observed fields, so the rebind cycle is minimal: the
 * constructor's invalidateAll sets flag 0x1 and requests a rebind, and hasPendingBindings stays
 * true until executeBindings clears the flags without writing to any view.
 */
package com.gallerel.daonerbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallerel.daonerbao.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * There are no include tags, so mapBindings receives null and looks for no nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root and the
     * ids use slots 1 to 32, which is why 33 is passed as the array size.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.iv_kf_online, 5);
        sViewsWithIds.put(R.id.tv_kf_online, 6);
        sViewsWithIds.put(R.id.kf_online, 7);
        sViewsWithIds.put(R.id.bg_mine, 8);
        sViewsWithIds.put(R.id.iv_name, 9);
        sViewsWithIds.put(R.id.iv_go1, 10);
        sViewsWithIds.put(R.id.line_1, 11);
        sViewsWithIds.put(R.id.view_name, 12);
        sViewsWithIds.put(R.id.iv_change_ps, 13);
        sViewsWithIds.put(R.id.line3, 14);
        sViewsWithIds.put(R.id.view_change_ps, 15);
        sViewsWithIds.put(R.id.iv_ys_rule, 16);
        sViewsWithIds.put(R.id.line4, 17);
        sViewsWithIds.put(R.id.view_ys_rule, 18);
        sViewsWithIds.put(R.id.iv_user_rule, 19);
        sViewsWithIds.put(R.id.line5, 20);
        sViewsWithIds.put(R.id.view_user_rule, 21);
        sViewsWithIds.put(R.id.iv_version, 22);
        sViewsWithIds.put(R.id.tv_version, 23);
        sViewsWithIds.put(R.id.line6, 24);
        sViewsWithIds.put(R.id.view_version, 25);
        sViewsWithIds.put(R.id.iv_kf, 26);
        sViewsWithIds.put(R.id.line8, 27);
        sViewsWithIds.put(R.id.view_kf, 28);
        sViewsWithIds.put(R.id.iv_cancel, 29);
        sViewsWithIds.put(R.id.line7, 30);
        sViewsWithIds.put(R.id.view_cancel, 31);
        sViewsWithIds.put(R.id.bt_exit, 32);
    }

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The arguments follow the base constructor's
        // parameter order, not slot order, so bindings[8] (bg_mine) comes first and the root at
        // bindings[0] is passed as the refresh layout.
        super(bindingComponent, root, 0
            , (View) bindings[8]
            , (QMUIRoundButton) bindings[32]
            , (ImageView) bindings[29]
            , (ImageView) bindings[13]
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[26]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[19]
            , (ImageView) bindings[22]
            , (ImageView) bindings[16]
            , (View) bindings[7]
            , (View) bindings[11]
            , (View) bindings[14]
            , (View) bindings[17]
            , (View) bindings[20]
            , (View) bindings[24]
            , (View) bindings[30]
            , (View) bindings[27]
            , (SmartRefreshLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[23]
            , (View) bindings[31]
            , (View) bindings[15]
            , (View) bindings[28]
            , (View) bindings[12]
            , (View) bindings[21]
            , (View) bindings[25]
            , (View) bindings[18]
            );
        // Clears the plain tag on the root view before setRootTag stores this binding on it, so
        // the root can later be mapped back to this object.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else in this binding can become dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is declared, so nothing is stored and every id is reported as accepted.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // There are no observed fields, so the empty switch never matches and no change can
        // trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass, because there is no view to
            // update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
