/*
 * Binding base with no bound views or variables; it only forwards the binding component, root and
 * local field count.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The fragment host screen: one container (fn_setting) that the activities fill with a fragment.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
