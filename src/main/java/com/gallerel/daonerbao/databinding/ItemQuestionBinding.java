/*
 * Exposes the FAQ row's root and its two text views as final fields, set once in the constructor,
 * so callers reach them without view lookups.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * One numbered question of the FAQ list.
 */
public abstract class ItemQuestionBinding extends ViewDataBinding {
  /**
   * The Impl passes the layout root here, so clRoot is the same view as getRoot().
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  public ItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, TextView tvName, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }
}
