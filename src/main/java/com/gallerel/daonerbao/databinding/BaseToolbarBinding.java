/*
 * Abstract base of the shared title bar, exposing its back icon and title text as final fields
 * that including bindings reach through their toolbar field.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The shared title bar: a back button and a title that each screen sets itself.
 */
public abstract class BaseToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both views are set once here and never replaced.
   */
  public BaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }
}
