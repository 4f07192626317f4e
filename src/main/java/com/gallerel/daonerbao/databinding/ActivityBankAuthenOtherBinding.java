/*
 * Holds the views of the card check as final fields that the constructor fixes, plus a protected
 * view-model slot for the subclass to fill. Besides the four inputs it keeps a radio group with
 * its two buttons and a nested toolbar binding.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gallerel.daonerbao.viewmodel.mine.BankAuthenVM;

/**
 * View references for the bank card check of the holder or another person. The four inputs are
 * two-way bound to the view model's live data.
 */
public abstract class ActivityBankAuthenOtherBinding extends ViewDataBinding {
  @NonNull
  public final View bgBankCode;

  @NonNull
  public final View bgIdCode;

  @NonNull
  public final View bgName;

  @NonNull
  public final View bgPhone;

  @NonNull
  public final EditText etBankCardNo;

  @NonNull
  public final EditText etIdcardNo;

  @NonNull
  public final EditText etPersonName;

  @NonNull
  public final EditText etMobilePhone;

  @NonNull
  public final ImageView ivScan;

  /**
   * rbMine and rbOther are passed separately from the group, so callers can check or read either
   * button directly.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbOther;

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
  public final TextView tvPersonHint;

  @NonNull
  public final TextView tvPhoneHint;

  @NonNull
  public final TextView tvSure;

  /**
   * Null until a subclass setter stores a view model, as ActivityChangePsBindingImpl.setViewModel
   * does. Listeners reading it must handle null, or typed text has nowhere to go.
   */
  protected BankAuthenVM mViewModel;

  /**
   * _localFieldCount is how many observables the subclass tracks. The twenty-two views must arrive
   * in exactly this order, each stored in the field at its position.
   */
  public ActivityBankAuthenOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgBankCode, View bgIdCode, View bgName, View bgPhone, EditText etBankCardNo,
      EditText etIdcardNo, EditText etPersonName, EditText etMobilePhone, ImageView ivScan,
      RadioGroup radioGroup, RadioButton rbMine, RadioButton rbOther,
      BaseToolbarBinding baseToolbar, TextView tvBankCodeHint, TextView tvIdCode,
      TextView tvIdCodeHint, TextView tvName, TextView tvNameHint, TextView tvPersonHint,
      TextView tvPhoneHint, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBankCode = bgBankCode;
    this.bgIdCode = bgIdCode;
    this.bgName = bgName;
    this.bgPhone = bgPhone;
    this.etBankCardNo = etBankCardNo;
    this.etIdcardNo = etIdcardNo;
    this.etPersonName = etPersonName;
    this.etMobilePhone = etMobilePhone;
    this.ivScan = ivScan;
    this.radioGroup = radioGroup;
    this.rbMine = rbMine;
    this.rbOther = rbOther;
    this.baseToolbar = baseToolbar;
    this.tvBankCodeHint = tvBankCodeHint;
    this.tvIdCode = tvIdCode;
    this.tvIdCodeHint = tvIdCodeHint;
    this.tvName = tvName;
    this.tvNameHint = tvNameHint;
    this.tvPersonHint = tvPersonHint;
    this.tvPhoneHint = tvPhoneHint;
    this.tvSure = tvSure;
  }
}
