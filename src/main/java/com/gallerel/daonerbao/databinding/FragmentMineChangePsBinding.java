/*
 * Holds the change-password screen's thirteen views and a nullable view model of type
 * ChangePSMineVM. The constructor fixes the view fields once. setViewModel is left to a subclass,
 * and the protected mViewModel field is there for that subclass to hold the model.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallerel.daonerbao.viewmodel.mine.ChangePSMineVM;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Change-password form: old, new and repeated password rows and the submit button; the toolbar is
 * an included binding. tvPsHint is the new-password label (id tvPsHint), tvPsHint1 the repeat label
 * (id tv_ps_hint).
 */
public abstract class FragmentMineChangePsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIdNo;

  @NonNull
  public final EditText etPsAgain;

  @NonNull
  public final EditText etPsNew;

  /**
   * This is an included layout's own binding rather than a View, so the toolbar's views are
   * reached through the fields of that binding.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final QMUIRoundButton tvChange;

  @NonNull
  public final TextView tvIdNoHint;

  @NonNull
  public final TextView tvPsHint;

  @NonNull
  public final TextView tvPsHint1;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvStarHint;

  @NonNull
  public final View viewIdNo;

  @NonNull
  public final View viewPsAgain;

  @NonNull
  public final View viewPsNew;

  /**
   * Null until something assigns it; the base constructor never sets it.
   */
  @Nullable
  protected ChangePSMineVM mViewModel;

  /**
   * Arguments after the first three follow alphabetical field order. etIdNo, etPsAgain and etPsNew
   * are all EditTexts, so a positional mix-up among them still compiles.
   */
  public FragmentMineChangePsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIdNo, EditText etPsAgain, EditText etPsNew, BaseToolbarBinding toolbar,
      QMUIRoundButton tvChange, TextView tvIdNoHint, TextView tvPsHint, TextView tvPsHint1,
      TextView tvStar, TextView tvStarHint, View viewIdNo, View viewPsAgain, View viewPsNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdNo = etIdNo;
    this.etPsAgain = etPsAgain;
    this.etPsNew = etPsNew;
    this.toolbar = toolbar;
    this.tvChange = tvChange;
    this.tvIdNoHint = tvIdNoHint;
    this.tvPsHint = tvPsHint;
    this.tvPsHint1 = tvPsHint1;
    this.tvStar = tvStar;
    this.tvStarHint = tvStarHint;
    this.viewIdNo = viewIdNo;
    this.viewPsAgain = viewPsAgain;
    this.viewPsNew = viewPsNew;
  }

  /**
   * Abstract, so the subclass decides how a new model is stored and whether a rebind follows; null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable ChangePSMineVM viewModel);
}
