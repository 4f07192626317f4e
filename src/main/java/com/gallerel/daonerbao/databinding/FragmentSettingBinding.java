/*
 * Holds the settings screen's ten views as public final fields, including a ConstraintLayout Group
 * and the nested BaseToolbarBinding of an included layout. A subclass hands all of them in once
 * through the constructor; nothing here binds data.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Settings screen: the setting rows, the cloud-pay group and the logout button; the toolbar is an
 * included binding.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final View bgAboutMe;

  @NonNull
  public final View bgCancellation;

  @NonNull
  public final View bgCloudPay;

  @NonNull
  public final View bgPhone;

  @NonNull
  public final View bgPs;

  @NonNull
  public final QMUIRoundButton btExit;

  /**
   * Because this is a Group, visibility set on it applies to every view it references in the
   * ConstraintLayout, not to a single view.
   */
  @NonNull
  public final Group groupCloudPay;

  @NonNull
  public final ImageView ivCloudPay;

  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final TextView tvCloudPay;

  /**
   * Five plain Views lead the parameters in alphabetical order, from bgAboutMe to bgPs, so
   * swapping two of them still compiles.
   */
  public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgAboutMe, View bgCancellation, View bgCloudPay, View bgPhone, View bgPs,
      QMUIRoundButton btExit, Group groupCloudPay, ImageView ivCloudPay, BaseToolbarBinding toolbar,
      TextView tvCloudPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAboutMe = bgAboutMe;
    this.bgCancellation = bgCancellation;
    this.bgCloudPay = bgCloudPay;
    this.bgPhone = bgPhone;
    this.bgPs = bgPs;
    this.btExit = btExit;
    this.groupCloudPay = groupCloudPay;
    this.ivCloudPay = ivCloudPay;
    this.toolbar = toolbar;
    this.tvCloudPay = tvCloudPay;
  }
}
