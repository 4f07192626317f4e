/*
 * Abstract binding for the activity_cta_result layout; it declares no fields, so it carries only
 * the root and the ViewDataBinding base.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_cta_result layout, which has no views with ids and no variables.
 */
public abstract class ActivityCtaResultBinding extends ViewDataBinding {
  public ActivityCtaResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
