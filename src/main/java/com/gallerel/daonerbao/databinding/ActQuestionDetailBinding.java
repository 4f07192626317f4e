/*
 * Holds typed references to the question-detail screen's views: question and answer backgrounds,
 * images, text views, two divider lines and the included toolbar's binding. The constructor stores
 * each once in a final field, and the concrete binding class supplies them.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActQuestionDetailBinding extends ViewDataBinding {
  @NonNull
  public final View bgAnswer;

  @NonNull
  public final View bgContent;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTag;

  /**
   * The int argument tells the superclass how many observed fields to track. The view arguments
   * arrive in alphabetical name order.
   */
  public ActQuestionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgAnswer, View bgContent, ImageView ivQuestion, ImageView ivTop, View line1, View line2,
      BaseToolbarBinding toolbar, TextView tvAnswer, TextView tvQuestion, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAnswer = bgAnswer;
    this.bgContent = bgContent;
    this.ivQuestion = ivQuestion;
    this.ivTop = ivTop;
    this.line1 = line1;
    this.line2 = line2;
    this.toolbar = toolbar;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
    this.tvTag = tvTag;
  }
}
