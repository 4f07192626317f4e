/*
 * Keeps the Mine tab's thirty-three views as public final fields, all set once by the one
 * constructor and never reassigned. A subclass supplies the views and the observed-field count;
 * the base ViewDataBinding keeps the root and the binding component. Several names share a suffix
 * across a View, an ImageView and a TextView field, for example viewVersion, ivVersion and
 * tvVersion.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Mine tab: profile header, the setting rows and the logout button inside the pull-to-refresh root
 * (refreshLayout).
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final View bgMine;

  /**
   * btExit is the only QMUIRoundButton here; every other field is a framework view or the
   * SmartRefreshLayout.
   */
  @NonNull
  public final QMUIRoundButton btExit;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivChangePs;

  @NonNull
  public final ImageView ivGo1;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivKf;

  @NonNull
  public final ImageView ivKfOnline;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final ImageView ivUserRule;

  @NonNull
  public final ImageView ivVersion;

  @NonNull
  public final ImageView ivYsRule;

  @NonNull
  public final View kfOnline;

  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvKfOnline;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View viewCancel;

  @NonNull
  public final View viewChangePs;

  @NonNull
  public final View viewKf;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewUserRule;

  @NonNull
  public final View viewVersion;

  @NonNull
  public final View viewYsRule;

  /**
   * Parameters after the first three follow the alphabetical order of the field names, not the
   * layout order. Many share a type: sixteen plain Views, ten ImageViews and five TextViews,
   * beside one button and one refresh layout. A caller that swaps two arguments of the same type
   * therefore still compiles and wires the wrong view.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgMine, QMUIRoundButton btExit, ImageView ivCancel, ImageView ivChangePs,
      ImageView ivGo1, ImageView ivHead, ImageView ivKf, ImageView ivKfOnline, ImageView ivName,
      ImageView ivUserRule, ImageView ivVersion, ImageView ivYsRule, View kfOnline, View line1,
      View line3, View line4, View line5, View line6, View line7, View line8,
      SmartRefreshLayout refreshLayout, TextView tvKfOnline, TextView tvName, TextView tvPhone,
      TextView tvTime, TextView tvVersion, View viewCancel, View viewChangePs, View viewKf,
      View viewName, View viewUserRule, View viewVersion, View viewYsRule) {
    // This runs before the assignments below, so while the base constructor executes, every view
    // field declared here is still null.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgMine = bgMine;
    this.btExit = btExit;
    this.ivCancel = ivCancel;
    this.ivChangePs = ivChangePs;
    this.ivGo1 = ivGo1;
    this.ivHead = ivHead;
    this.ivKf = ivKf;
    this.ivKfOnline = ivKfOnline;
    this.ivName = ivName;
    this.ivUserRule = ivUserRule;
    this.ivVersion = ivVersion;
    this.ivYsRule = ivYsRule;
    this.kfOnline = kfOnline;
    this.line1 = line1;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.refreshLayout = refreshLayout;
    this.tvKfOnline = tvKfOnline;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
    this.tvVersion = tvVersion;
    this.viewCancel = viewCancel;
    this.viewChangePs = viewChangePs;
    this.viewKf = viewKf;
    this.viewName = viewName;
    this.viewUserRule = viewUserRule;
    this.viewVersion = viewVersion;
    this.viewYsRule = viewYsRule;
  }
}
