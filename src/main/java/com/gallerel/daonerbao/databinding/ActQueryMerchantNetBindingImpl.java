/*
 * Binds the merchant-network query layout, which has no included layouts and no observed fields.
 * mapBindings fills a 13-slot array: slot 0 is the root, found by its tag, and slots 1 to 12 come
 * from the view ids below. There are no variables or expressions, so the binding cycle only sets
 * and clears dirtyFlags.
 */
package com.gallerel.daonerbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallerel.daonerbao.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ActQueryMerchantNetBindingImpl extends ActQueryMerchantNetBinding {
  /**
   * Null because this layout includes no other layout, so mapBindings looks views up by id only.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_status_title, 4);
    sViewsWithIds.put(R.id.rcy, 5);
    sViewsWithIds.put(R.id.tv_sm, 6);
    sViewsWithIds.put(R.id.bg_sm, 7);
    sViewsWithIds.put(R.id.bt_dao1, 8);
    sViewsWithIds.put(R.id.tv_dao1, 9);
    sViewsWithIds.put(R.id.bt_dao2, 10);
    sViewsWithIds.put(R.id.tv_dao2, 11);
    sViewsWithIds.put(R.id.line1, 12);
  }
  @NonNull
  public final ConstraintLayout rootLayout;
  // dirty flag
  public  long dirtyFlags = -1L;
  /**
   * Constructor of binding class.
   */
  public ActQueryMerchantNetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ActQueryMerchantNetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, which matches onFieldChange reporting no change for any id. The arguments
    // follow the base constructor's parameter order, not slot order, so each cast must fit the
    // view stored at its slot.
    super(bindingComponent, root, 0
        , (View) bindings[7]
        , (QMUIRoundButton) bindings[8]
        , (QMUIRoundButton) bindings[10]
        , (ImageView) bindings[2]
        , (View) bindings[12]
        , (RecyclerView) bindings[5]
        , (Toolbar) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough here. Any nonzero value makes hasPendingBindings return true until
        // executeBindings runs.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
