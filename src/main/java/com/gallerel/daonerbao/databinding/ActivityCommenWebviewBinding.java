/*
 * Abstract binding for the web page layout that exposes only the included toolbar's own binding,
 * which ActivityCommenWebviewBindingImpl fills in.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The web page screen: the included toolbar above a progress bar and the web view.
 */
public abstract class ActivityCommenWebviewBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  public ActivityCommenWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding baseToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here; the subclass forwards invalidation, lifecycle owner and rebinds to this
    // object.
    this.baseToolbar = baseToolbar;
  }
}
