/*
 * Abstract base for the change-phone step-two screen. It exposes the button, both inputs, the
 * send-code label and the included toolbar binding as final fields, and keeps the ChangePhoneTwoVM
 * in mViewModel, which only the implementation's setViewModel writes.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallerel.daonerbao.viewmodel.mine.ChangePhoneTwoVM;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Change phone, step 2: the new phone (two-way bound to the view model), the code input with its
 * send-code label and the change button; the toolbar is an included binding.
 */
public abstract class FragChangPhoneTwoBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btChange;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Null until setViewModel runs; the phone input's inverse listener reads it at each edit.
   */
  @Nullable
  protected ChangePhoneTwoVM mViewModel;

  public FragChangPhoneTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btChange, EditText etCode, EditText etPhone, BaseToolbarBinding toolbar,
      TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btChange = btChange;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.toolbar = toolbar;
    this.tvSendCode = tvSendCode;
  }

  /**
   * The implementation also marks the view model dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ChangePhoneTwoVM viewModel);
}
