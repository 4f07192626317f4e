/*
 * Holds the screen's views as final fields that the constructor fixes. These are four backgrounds,
 * two EditTexts, the scan icon, hint and value TextViews, and a nested toolbar binding. It
 * declares no view-model field, so nothing here links the inputs to other state.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the bank card check of the account holder. The toolbar is an included layout
 * held as its own binding.
 */
public abstract class ActivityBankAuthenBinding extends ViewDataBinding {
  @NonNull
  public final View bgBankCode;

  @NonNull
  public final View bgIdCode;

  @NonNull
  public final View bgName;

  @NonNull
  public final View bgPhone;

  @NonNull
  public final EditText etBankCode;

  @NonNull
  public final EditText etPhont;

  @NonNull
  public final ImageView ivScan;

  /**
   * A nested binding that the subclass keeps in step through setContainedBinding, the lifecycle
   * owner and the rebind, as with every baseToolbar.
   */
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final TextView tvBankCodeHint;

  @NonNull
  public final TextView tvIdCode;

  @NonNull
  public final TextView tvIdCodeHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvPhoneHint;

  @NonNull
  public final TextView tvSure;

  /**
   * Each view is stored in the field matching its position, so the subclass must pass them in this
   * order.
   */
  public ActivityBankAuthenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgBankCode, View bgIdCode, View bgName, View bgPhone, EditText etBankCode,
      EditText etPhont, ImageView ivScan, BaseToolbarBinding baseToolbar, TextView tvBankCodeHint,
      TextView tvIdCode, TextView tvIdCodeHint, TextView tvName, TextView tvNameHint,
      TextView tvPhoneHint, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBankCode = bgBankCode;
    this.bgIdCode = bgIdCode;
    this.bgName = bgName;
    this.bgPhone = bgPhone;
    this.etBankCode = etBankCode;
    this.etPhont = etPhont;
    this.ivScan = ivScan;
    this.baseToolbar = baseToolbar;
    this.tvBankCodeHint = tvBankCodeHint;
    this.tvIdCode = tvIdCode;
    this.tvIdCodeHint = tvIdCodeHint;
    this.tvName = tvName;
    this.tvNameHint = tvNameHint;
    this.tvPhoneHint = tvPhoneHint;
    this.tvSure = tvSure;
  }
}
