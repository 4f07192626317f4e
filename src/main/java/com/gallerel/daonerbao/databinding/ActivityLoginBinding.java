/*
 * Abstract binding for the login layout, holding the phone and password EditTexts and the LoginVM
 * they are bound to.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gallerel.daonerbao.viewmodel.login.LoginVM;

/**
 * Login screen: the phone and password inputs are two-way bound to LoginVM.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPs;

  /**
   * Set through setViewModel in the subclass; while it is null, the inverse listeners store
   * nothing.
   */
  protected LoginVM mViewModel;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, EditText etPs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etPs = etPs;
  }
}
