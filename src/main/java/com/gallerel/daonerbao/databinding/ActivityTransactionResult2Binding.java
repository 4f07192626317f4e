/*
 * Base type for a binding with no views or variables of its own; the constructor only passes the
 * binding component, root and local field count up.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_transaction_result_2 layout, which has no views with ids and no variables.
 */
public abstract class ActivityTransactionResult2Binding extends ViewDataBinding {
  public ActivityTransactionResult2Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
