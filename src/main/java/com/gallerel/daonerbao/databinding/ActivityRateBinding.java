/*
 * Base for the activity_rate binding; it stores nothing and passes the component, root and local
 * field count straight to ViewDataBinding.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_rate layout, which has no views with ids and no variables.
 */
public abstract class ActivityRateBinding extends ViewDataBinding {
  public ActivityRateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
