/*
 * Binding base with nothing bound; it only forwards the binding component, root view and local
 * field count to ViewDataBinding.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_transaction layout, which has no views with ids and no variables.
 */
public abstract class ActivityTransactionBinding extends ViewDataBinding {
  public ActivityTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
