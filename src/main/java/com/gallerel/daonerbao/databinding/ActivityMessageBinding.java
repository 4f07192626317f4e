/*
 * Base for the message list binding: it keeps the included toolbar's binding, supplied by the
 * subclass after the layout is mapped, and passes the rest to ViewDataBinding.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The message list screen; the list views are looked up by id, so only the included toolbar is held.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  public ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding baseToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseToolbar = baseToolbar;
  }
}
