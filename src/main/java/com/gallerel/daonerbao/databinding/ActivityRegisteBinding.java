/*
 * Abstract holder for the register screen's views and view model: a subclass passes the views it
 * found in its binding slots to this constructor, and its setter stores the view model in
 * mViewModel.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gallerel.daonerbao.viewmodel.login.RegisterVM;

/**
 * Register screen: phone, verification code and password, two-way bound to RegisterVM.
 */
public abstract class ActivityRegisteBinding extends ViewDataBinding {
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
   * Stays null until a view model is set; while it is null, a rebind leaves the inputs empty and
   * removes the send-code click listener.
   */
  protected RegisterVM mViewModel;

  public ActivityRegisteBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
