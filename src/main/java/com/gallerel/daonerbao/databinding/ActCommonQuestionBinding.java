/*
 * Holds typed references to the views of the common-question screen: a search bar, a type list, a
 * refreshable content list and an empty view. It also holds the included toolbar's own binding.
 * The concrete binding class finds these views and passes them to the constructor. The constructor
 * stores each one once in a final field, and callers read those fields directly.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActCommonQuestionBinding extends ViewDataBinding {
  @NonNull
  public final View bgSearch;

  @NonNull
  public final View emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rcyContent;

  @NonNull
  public final RecyclerView rcyType;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * This is a nested binding for the included toolbar layout rather than a view, so the toolbar's
   * views are reached through it.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final TextView tvSearch;

  public ActCommonQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgSearch, View emptyView, EditText etSearch, ImageView ivClear, ImageView ivSearch,
      RecyclerView rcyContent, RecyclerView rcyType, SmartRefreshLayout refresh,
      BaseToolbarBinding toolbar, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgSearch = bgSearch;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.rcyContent = rcyContent;
    this.rcyType = rcyType;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
  }
}
