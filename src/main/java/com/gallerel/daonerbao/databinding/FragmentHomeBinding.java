/*
 * Keeps the home tab's seven views as public final fields, each set once by the constructor and
 * never reassigned. The base ViewDataBinding keeps the root, the binding component and the
 * observed-field count.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Home tab: banner, service grid and recommendation grid inside the pull-to-refresh root.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final View bgTop;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rcyHome;

  @NonNull
  public final RecyclerView rcyRec;

  @NonNull
  public final SmartRefreshLayout refreshHome;

  @NonNull
  public final View viewRec;

  /**
   * Arguments after the first three follow the alphabetical order of the field names, not the
   * layout order. rcyHome and rcyRec are both RecyclerViews, and bgTop and viewRec are both plain
   * Views, so swapping either pair still compiles and wires the wrong view.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerHome, View bgTop, LinearLayout llRoot, RecyclerView rcyHome, RecyclerView rcyRec,
      SmartRefreshLayout refreshHome, View viewRec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHome = bannerHome;
    this.bgTop = bgTop;
    this.llRoot = llRoot;
    this.rcyHome = rcyHome;
    this.rcyRec = rcyRec;
    this.refreshHome = refreshHome;
    this.viewRec = viewRec;
  }
}
