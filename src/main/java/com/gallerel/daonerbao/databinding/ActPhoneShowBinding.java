/*
 * Holds typed references to the phone-display screen's views: a background, a change button, a
 * phone-number text and the included toolbar's binding. The constructor stores each once in a
 * final field.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActPhoneShowBinding extends ViewDataBinding {
  @NonNull
  public final View bgChangePhone;

  @NonNull
  public final QMUIRoundButton btChange;

  /**
   * This is a nested binding, not a view; the toolbar's views are reached through it.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final TextView tvPhone;

  public ActPhoneShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgChangePhone, QMUIRoundButton btChange, BaseToolbarBinding toolbar, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgChangePhone = bgChangePhone;
    this.btChange = btChange;
    this.toolbar = toolbar;
    this.tvPhone = tvPhone;
  }
}
