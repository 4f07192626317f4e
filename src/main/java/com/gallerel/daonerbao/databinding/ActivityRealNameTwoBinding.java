/*
 * Base for the second real-name step's binding: it has no views of its own and only holds the
 * RealNameTwoVM set through the subclass.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallerel.daonerbao.viewmodel.mine.RealNameTwoVM;

/**
 * Binding of the activity_real_name_two layout: no views with ids, one variable (realNameTwoVM).
 */
public abstract class ActivityRealNameTwoBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel stores a model.
   */
  protected RealNameTwoVM mViewModel;

  public ActivityRealNameTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
