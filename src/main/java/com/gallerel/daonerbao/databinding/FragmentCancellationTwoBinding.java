/*
 * Exposes the second cancellation step's views and the view model slot. The concrete subclass
 * supplies the views through the constructor and implements setViewModel to store the model and
 * schedule a rebind. After that, the send-code label tracks the model's live values.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallerel.daonerbao.viewmodel.mine.CancellationTwoVM;

/**
 * Cancellation step 2: the phone the code goes to, the code input with its send-code label bound to
 * the view model, and the confirm label; the toolbar is an included binding.
 */
public abstract class FragmentCancellationTwoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Stays null until setViewModel runs; while it is null, the send-code label has no tap handler.
   */
  @Nullable
  protected CancellationTwoVM mViewModel;

  /**
   * The subclass passes 4: three observed values plus the toolbar.
   */
  public FragmentCancellationTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, BaseToolbarBinding toolbar, TextView tvOk, TextView tvPhone,
      TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.toolbar = toolbar;
    this.tvOk = tvOk;
    this.tvPhone = tvPhone;
    this.tvSendCode = tvSendCode;
  }

  public abstract void setViewModel(@Nullable CancellationTwoVM viewModel);
}
