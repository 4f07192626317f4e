/*
 * Holds a merchant network row's five views as final fields set once in the constructor, including
 * the root ConstraintLayout.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * One row of the merchant network query: logo, name, status and arrow.
 */
public abstract class ItemMerchantNetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Arguments follow alphabetical field order. ivLogo and ivShow are both ImageViews, and tvName
   * and tvStatus are both TextViews, so swapping either pair still compiles.
   */
  public ItemMerchantNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivLogo, ImageView ivShow, TextView tvName,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivLogo = ivLogo;
    this.ivShow = ivShow;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }
}
