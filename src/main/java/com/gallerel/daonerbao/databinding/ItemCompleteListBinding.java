/*
 * Base type holding the two TextView references, tvStatus and tvType, which a concrete binding
 * fills from its view slots. The constructor passes the component, root and observed-field count
 * to ViewDataBinding.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCompleteListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  public ItemCompleteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStatus, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }
}
