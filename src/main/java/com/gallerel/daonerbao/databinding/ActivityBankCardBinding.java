/*
 * Holds the bank-card screen's views as final fields, which a subclass passes in already located.
 * They are a round button, an image, three text views and the included toolbar binding.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityBankCardBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public ActivityBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton button, ImageView imageView, BaseToolbarBinding baseToolbar,
      TextView firstText, TextView secondText, TextView thirdText) {
    // The local field count goes to the base class. Each view is assigned once here and, being
    // final, never replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.baseToolbar = baseToolbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
