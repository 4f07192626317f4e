/*
 * Abstract base exposing the full-screen web page's views as final fields, each set once in the
 * constructor from the views the implementation mapped.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The full-screen web page: a title bar with back and close, the web view and a loading cover.
 */
public abstract class ActivityWebFullScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  /**
   * The binding never touches this cover's visibility; the screen shows and hides it.
   */
  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * The implementation passes slots 2, 4, 6, 1, 3 and 5 here, so this parameter order must match
   * its casts.
   */
  public ActivityWebFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivClose, LinearLayout loadingView, RelativeLayout titleBar,
      TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.loadingView = loadingView;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }
}
