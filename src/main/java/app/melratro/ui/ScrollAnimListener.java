/*
 * Listener for the text scroll animation that only logs its lifecycle, except at the end, where it
 * stores the text view's final vertical scroll position in the fragment's scrollOffset.
 */
package app.melratro.ui;

import android.animation.Animator;

import logging.WillLogger;

/**
 *  监听文字展示动画监听
 *
 */
public class ScrollAnimListener implements Animator.AnimatorListener {

    public final WillFragment fragment;

    public ScrollAnimListener(WillFragment will){
        fragment = will;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        WillLogger.info("MelraTroFragment","scroll animator start");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Also runs after a cancel, since Android calls onAnimationEnd after onAnimationCancel, so
        // scrollOffset records wherever the scroll stopped.
        fragment.scrollOffset = fragment.expressTv.getScrollY();
        WillLogger.info("MelraTroFragment","scroll animator end："+fragment.scrollOffset);
    }


    @Override
    public void onAnimationCancel(Animator animator) {
        WillLogger.info("MelraTroFragment","scroll animator cancel");
    }


    @Override
    public void onAnimationRepeat(Animator animator) {
        WillLogger.info("MelraTroFragment","scroll animator repeat");

    }

}
