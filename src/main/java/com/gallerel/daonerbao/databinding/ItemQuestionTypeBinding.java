/*
 * Holds final references to the FAQ type tab's root, label and indicator, set once in the
 * constructor so callers can restyle them directly.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One FAQ type tab: the type name and its selection indicator.
 */
public abstract class ItemQuestionTypeBinding extends ViewDataBinding {
  /**
   * The argument order is indicator, rlRoot, tvType, which differs from the index order the Impl
   * reads them in.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvType;

  public ItemQuestionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View indicator, RelativeLayout rlRoot, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.rlRoot = rlRoot;
    this.tvType = tvType;
  }
}
