/*
 * Base for the first real-name step's binding: it keeps the included toolbar binding passed in by
 * the subclass and a view model slot for the layout variable.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gallerel.daonerbao.viewmodel.mine.RealNameOneVM;

/**
 * Real-name step one: three card photos, name, ID number and validity. The views are looked up by
 * id; the view model is held for the layout variable.
 */
public abstract class ActivityRealNameOneBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  /**
   * Written by setViewModel in the subclass; may be null.
   */
  protected RealNameOneVM mViewModel;

  public ActivityRealNameOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding baseToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseToolbar = baseToolbar;
  }
}
