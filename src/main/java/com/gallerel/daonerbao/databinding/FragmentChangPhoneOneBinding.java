/*
 * Exposes the views of the first change-phone step and the view model slot. The concrete subclass
 * fills the fields through the constructor and implements setViewModel, which stores the model and
 * schedules a rebind, so the send-code label follows the model's values.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallerel.daonerbao.viewmodel.mine.ChangePhoneOneVM;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Change phone, step 1: the current phone, the code input with its send-code label bound to the
 * view model, and the next button; the toolbar is an included binding.
 */
public abstract class FragmentChangPhoneOneBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btNext;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Stays null until setViewModel runs; until then the send-code label has no tap handler.
   */
  @Nullable
  protected ChangePhoneOneVM mViewModel;

  /**
   * The subclass passes 3: two observed values and the toolbar.
   */
  public FragmentChangPhoneOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btNext, EditText etCode, BaseToolbarBinding toolbar, TextView tvPhone,
      TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.etCode = etCode;
    this.toolbar = toolbar;
    this.tvPhone = tvPhone;
    this.tvSendCode = tvSendCode;
  }

  public abstract void setViewModel(@Nullable ChangePhoneOneVM viewModel);
}
