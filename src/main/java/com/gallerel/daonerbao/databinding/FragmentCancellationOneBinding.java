/*
 * Holds the views of the first cancellation step in final fields, so screen code can reach them
 * without id lookups. A concrete subclass resolves each view from the inflated layout and hands it
 * to the constructor. The toolbar arrives as its own binding object rather than as a view.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * First cancellation step: the notice texts, the account line and the next button; the toolbar is
 * an included binding.
 */
public abstract class FragmentCancellationOneBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvHint4;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvServicePhone;

  /**
   * The subclass passes 1 as _localFieldCount, the one slot it uses to watch the toolbar.
   */
  public FragmentCancellationOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding toolbar, TextView tvHint2, TextView tvHint3, TextView tvHint4,
      TextView tvNext, TextView tvPhone, TextView tvServicePhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvHint4 = tvHint4;
    this.tvNext = tvNext;
    this.tvPhone = tvPhone;
    this.tvServicePhone = tvServicePhone;
  }
}
