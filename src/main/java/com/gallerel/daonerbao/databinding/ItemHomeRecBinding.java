/*
 * Keeps the card's single ImageView as a final field set in the constructor; the root view is held
 * by ViewDataBinding, not here.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One recommendation card of the home tab: a single image.
 */
public abstract class ItemHomeRecBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShow;

  public ItemHomeRecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShow = ivShow;
  }
}
