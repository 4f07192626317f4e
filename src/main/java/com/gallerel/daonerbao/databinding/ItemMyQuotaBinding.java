/*
 * Gives a single-view layout its binding type; it has no view fields, and the constructor only
 * forwards its three arguments to ViewDataBinding.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout that holds only its root view; no screen reads views from it.
 */
public abstract class ItemMyQuotaBinding extends ViewDataBinding {
  public ItemMyQuotaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
