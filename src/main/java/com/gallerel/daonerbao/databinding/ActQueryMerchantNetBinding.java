/*
 * Holds the screen's views as final, non-null fields that the constructor sets once. A concrete
 * subclass maps the inflated layout, casts each view and passes them in the constructor's
 * parameter order. It declares no view-model field.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Typed references to the merchant network query screen; it has its own Toolbar rather than the
 * included one.
 */
public abstract class ActQueryMerchantNetBinding extends ViewDataBinding {
  @NonNull
  public final View bgSm;

  @NonNull
  public final QMUIRoundButton btDao1;

  @NonNull
  public final QMUIRoundButton btDao2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView rcy;

  /**
   * A plain Toolbar view, so unlike the screens with baseToolbar there is no nested binding to
   * forward the lifecycle owner or rebinds to.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDao1;

  @NonNull
  public final TextView tvDao2;

  @NonNull
  public final TextView tvSm;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is how many observables the subclass tracks. Each view is stored in the field
   * matching its position, so the views must arrive in exactly this order.
   */
  public ActQueryMerchantNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgSm, QMUIRoundButton btDao1, QMUIRoundButton btDao2, ImageView ivBack, View line1,
      RecyclerView rcy, Toolbar toolbar, TextView tvDao1, TextView tvDao2, TextView tvSm,
      TextView tvStatusTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgSm = bgSm;
    this.btDao1 = btDao1;
    this.btDao2 = btDao2;
    this.ivBack = ivBack;
    this.line1 = line1;
    this.rcy = rcy;
    this.toolbar = toolbar;
    this.tvDao1 = tvDao1;
    this.tvDao2 = tvDao2;
    this.tvSm = tvSm;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTitle = tvTitle;
  }
}
