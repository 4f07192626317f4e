/*
 * Holds the bank-auth-result screen's views as final fields, which a subclass passes in already
 * located. Screen code can then reach the button, list, refresh layout, empty view and included
 * toolbar binding directly, without findViewById.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBankAuthResultBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btAuth;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  public ActivityBankAuthResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btAuth, View emptyView, View lineTop, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, BaseToolbarBinding baseToolbar) {
    // The base class receives the number of observed local fields. Each field below is final, so
    // it is assigned once here and never replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.btAuth = btAuth;
    this.emptyView = emptyView;
    this.lineTop = lineTop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.baseToolbar = baseToolbar;
  }
}
