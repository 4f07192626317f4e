/*
 * Abstract base that keeps the UnPhoneChangePSVM in the protected mViewModel field, which the
 * implementation's setViewModel fills, and forwards the rest to ViewDataBinding.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallerel.daonerbao.viewmodel.login.UnPhoneChangePSVM;

/**
 * Binding of the activity_un_phone_change_ps layout: no views with ids, one variable (unChangePSVM).
 */
public abstract class ActivityUnPhoneChangePsBinding extends ViewDataBinding {
  protected UnPhoneChangePSVM mViewModel;

  public ActivityUnPhoneChangePsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
