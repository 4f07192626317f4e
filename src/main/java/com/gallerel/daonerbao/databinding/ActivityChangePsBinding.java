/*
 * Holds the screen's four views and nested toolbar as final fields, plus the ChangePSVM slot.
 * ActivityChangePsBindingImpl fills both and ties them together.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gallerel.daonerbao.viewmodel.login.ChangePSVM;

/**
 * Password reset screen: phone, verification code and new password, two-way bound to ChangePSVM.
 */
public abstract class ActivityChangePsBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPs;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Null until ActivityChangePsBindingImpl.setViewModel stores it. The inverse listeners and the
   * click listener read it from here.
   */
  protected ChangePSVM mViewModel;

  /**
   * The impl passes slots 5, 2, 1, 4 and 3 here, so the cast order there must match this parameter
   * order.
   */
  public ActivityChangePsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding baseToolbar, EditText etCode, EditText etPhone, EditText etPs,
      TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseToolbar = baseToolbar;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPs = etPs;
    this.tvSendCode = tvSendCode;
  }
}
