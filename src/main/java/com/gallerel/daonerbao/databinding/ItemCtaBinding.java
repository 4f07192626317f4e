/*
 * Keeps seven views of one row as final fields: two ImageViews, the root layout and four
 * TextViews, all set once by the constructor and never reassigned.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Item with a select mark, a type icon and four texts; the root RelativeLayout is itemLayout.
 */
public abstract class ItemCtaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyHint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Views come in alphabetical field order. ivSelect and ivType share a type, as do the four
   * TextViews, so swapped arguments among them still compile.
   */
  public ItemCtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, ImageView ivType, RelativeLayout itemLayout, TextView tvMoney,
      TextView tvMoneyHint, TextView tvTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.ivType = ivType;
    this.itemLayout = itemLayout;
    this.tvMoney = tvMoney;
    this.tvMoneyHint = tvMoneyHint;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }
}
