/*
 * Keeps one image and five text views of a coupon row as final fields set once by the constructor.
 * It has the same fields as ItemCouponUnBinding, but the two types are unrelated subclasses of
 * ViewDataBinding, so one cannot stand in for the other.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Coupon item: one image and five text views.
 */
public abstract class ItemCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Four TextViews follow ivShow in alphabetical order, so a mix-up among them still compiles.
   */
  public ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShow, TextView tvCount, TextView tvHint1, TextView tvHint2, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShow = ivShow;
    this.tvCount = tvCount;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
