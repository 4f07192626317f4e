/*
 * Exposes the two buttons and the toolbar binding of the result screen as final fields. A concrete
 * subclass finds them in the inflated layout and passes them in.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Cancellation result screen: revoke and call-service buttons under the included toolbar.
 */
public abstract class FragmentCancellationResultBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btCancel;

  @NonNull
  public final QMUIRoundButton btPhont;

  @NonNull
  public final BaseToolbarBinding toolbar;

  /**
   * The subclass passes 1 as _localFieldCount, for watching the toolbar.
   */
  public FragmentCancellationResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btCancel, QMUIRoundButton btPhont, BaseToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btPhont = btPhont;
    this.toolbar = toolbar;
  }
}
