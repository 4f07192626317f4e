/*
 * Abstract base holding the included toolbar's binding and the WebView, both fixed in the
 * constructor.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The service web page: the included toolbar above the web view.
 */
public abstract class ActivityWebviewVestBinding extends ViewDataBinding {
  /**
   * This is the child layout's own binding; its back icon and title are reached through it.
   */
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final WebView webView;

  public ActivityWebviewVestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding baseToolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseToolbar = baseToolbar;
    this.webView = webView;
  }
}
