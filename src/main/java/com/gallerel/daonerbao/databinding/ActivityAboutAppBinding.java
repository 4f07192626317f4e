/*
 * Holds the about screen's views as final, non-null fields that the constructor sets once. A
 * concrete subclass maps the inflated layout and passes the views in parameter order. Besides
 * plain views it keeps the app's NumberProgressBar and a nested toolbar binding, and it declares
 * no view-model field.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gallerel.daonerbao.customview.NumberProgressBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * View references for the about screen: version, agreements and the update panel. The toolbar is
 * an included layout held as its own binding.
 */
public abstract class ActivityAboutAppBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btUpdate;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View lineVersion;

  @NonNull
  public final QMUIRoundLinearLayout llContent;

  /**
   * The app's own bar: setProgress clamps to 0–100 and redraws, and setProgressTextVisibility can
   * hide the percent text.
   */
  @NonNull
  public final NumberProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlUpdate;

  /**
   * A binding, not a view. ActivityBankCardBindingImpl shows how a subclass handles its toolbar:
   * it registers it with setContainedBinding and passes invalidateAll, setLifecycleOwner and the
   * rebind on to it, because the toolbar keeps its own dirty state.
   */
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvFw;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionDes;

  @NonNull
  public final TextView tvVersionShow;

  @NonNull
  public final TextView tvYs;

  @NonNull
  public final View viewFw;

  @NonNull
  public final View viewVersion;

  @NonNull
  public final View viewXy;

  /**
   * _localFieldCount is how many observables the subclass tracks. Each view lands in the field at
   * the same position, so a subclass must pass them in exactly this order.
   */
  public ActivityAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btUpdate, ImageView ivCancel, ImageView ivLogo, ImageView ivTop, View line1,
      View line2, View lineVersion, QMUIRoundLinearLayout llContent, NumberProgressBar progressBar,
      RelativeLayout rlUpdate, BaseToolbarBinding baseToolbar, TextView tvAppName, TextView tvFw,
      TextView tvUpdateContent, TextView tvVersion, TextView tvVersionDes, TextView tvVersionShow,
      TextView tvYs, View viewFw, View viewVersion, View viewXy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btUpdate = btUpdate;
    this.ivCancel = ivCancel;
    this.ivLogo = ivLogo;
    this.ivTop = ivTop;
    this.line1 = line1;
    this.line2 = line2;
    this.lineVersion = lineVersion;
    this.llContent = llContent;
    this.progressBar = progressBar;
    this.rlUpdate = rlUpdate;
    this.baseToolbar = baseToolbar;
    this.tvAppName = tvAppName;
    this.tvFw = tvFw;
    this.tvUpdateContent = tvUpdateContent;
    this.tvVersion = tvVersion;
    this.tvVersionDes = tvVersionDes;
    this.tvVersionShow = tvVersionShow;
    this.tvYs = tvYs;
    this.viewFw = viewFw;
    this.viewVersion = viewVersion;
    this.viewXy = viewXy;
  }
}
