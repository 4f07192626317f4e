/*
 * Holds the three views of a service grid entry as final fields set once in the constructor.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One entry of the home service grid: icon and label in a tappable row.
 */
public abstract class ItemHomePartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout llBase;

  @NonNull
  public final TextView tvContent;

  /**
   * Takes ivIcon, llBase and tvContent in alphabetical order; each has a distinct type, so a
   * positional swap fails to compile.
   */
  public ItemHomePartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, RelativeLayout llBase, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llBase = llBase;
    this.tvContent = tvContent;
  }
}
