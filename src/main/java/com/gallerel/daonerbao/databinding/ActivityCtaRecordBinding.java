/*
 * Abstract binding for the activity_cta_record layout; it declares no fields, so only the root and
 * the ViewDataBinding base are involved.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_cta_record layout, which has no views with ids and no variables.
 */
public abstract class ActivityCtaRecordBinding extends ViewDataBinding {
  public ActivityCtaRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
