/*
 * Base for the main screen's binding; it holds nothing and only forwards the component, root and
 * field count to ViewDataBinding.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The main screen: pager, tab bar and update panel, all looked up by id.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
