/*
 * Binding base for the splash layout; it has no bound views and only forwards its constructor
 * arguments.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySpalashBinding extends ViewDataBinding {
  public ActivitySpalashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
