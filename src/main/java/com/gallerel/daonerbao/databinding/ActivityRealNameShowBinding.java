/*
 * Base for the real-name details binding: it holds the included toolbar binding supplied by the
 * subclass and hands the component, root and field count to ViewDataBinding.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The real-name details screen; its rows are looked up by id, so only the included toolbar is held.
 */
public abstract class ActivityRealNameShowBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  public ActivityRealNameShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding baseToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseToolbar = baseToolbar;
  }
}
