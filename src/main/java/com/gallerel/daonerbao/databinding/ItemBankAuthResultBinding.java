/*
 * Holds one list row's six views and a nullable RecordData for that row. The constructor fixes the
 * views. setRecord, left to a subclass, is how the record is handed in, and the protected mRecord
 * field is there to keep it.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallerel.daonerbao.beans.RecordData;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * One bank card record: bank logo, bank name, masked owner name and masked card number, with the
 * type and detail labels.
 */
public abstract class ItemBankAuthResultBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btDetail;

  @NonNull
  public final QMUIRoundButton btType;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final TextView tvBankCardNo;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvName;

  /**
   * Null until a subclass stores a record; the base constructor leaves it unset.
   */
  @Nullable
  protected RecordData mRecord;

  /**
   * btDetail and btType are both QMUIRoundButtons and come first in alphabetical order, so
   * swapping them compiles but mixes up the two buttons.
   */
  public ItemBankAuthResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btDetail, QMUIRoundButton btType, ImageView ivBank, TextView tvBankCardNo,
      TextView tvBankName, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDetail = btDetail;
    this.btType = btType;
    this.ivBank = ivBank;
    this.tvBankCardNo = tvBankCardNo;
    this.tvBankName = tvBankName;
    this.tvName = tvName;
  }

  public abstract void setRecord(@Nullable RecordData record);
}
