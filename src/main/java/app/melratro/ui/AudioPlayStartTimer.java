/*
 * Countdown timer whose finish moves the fragment from the pre-play countdown into the content
 * phase. It cancels and hides the visible countdown. For willType "3" it shows the wave view
 * instead of the playing image; otherwise it shows a listen tip and starts the playing animation.
 * If the fragment is still attached, it then runs a ValueAnimator from 0 to the text container's
 * bottom margin, with BottomMarginUpdater moving the views and DropAnimListener starting reading
 * or playback when it ends.
 */
package app.melratro.ui;

import android.animation.ValueAnimator;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui.widget.WaveView;

import common.WillCountDownTimer;
import logging.WillLogger;
import wbcf.resources.Drawable;

/**
 * 倒计时结束后开始播放音频
 */
public class AudioPlayStartTimer extends WillCountDownTimer {

    public final WillFragment fragment;

    public AudioPlayStartTimer(WillFragment will, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        fragment = will;
    }

    /**
     * Ticks are ignored; only the end of the delay matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // 倒计时完毕，结束倒计时，播放音频，开启动画
        if (fragment.countDownTicker!=null){
            fragment.countDownTicker.cancel();
            fragment.countDownTicker = null;
        }
        fragment.countDownLayout.setVisibility(View.GONE);
        // 开始播放音频
        WillLogger.info("MelraTroFragment", "startPlayAudioAndShowAni");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.expressTv.getLayoutParams();
        layoutParams.bottomMargin = 0;
        fragment.expressTv.setLayoutParams(layoutParams);
        if ("3".equals(fragment.willType)) {
            fragment.playingImage.setVisibility(View.GONE);
            fragment.detectWave.setVisibility(View.VISIBLE);
            WaveView waveView = fragment.detectWave;
            synchronized (waveView) {
                waveView.e.clear();
                waveView.b(waveView.g, waveView.d);
                waveView.postInvalidate();
            }
        } else {
            fragment.faceView.setTipText(fragment.uiTips.kyc_will_listen_and_confirm);
            // This drawable must be an Animatable, or the cast on the next line throws
            // ClassCastException.
            fragment.playingImage.setImageResource(Drawable.wbcf_will_play_ani);
            ((Animatable) fragment.playingImage.getDrawable()).start();
        }
        // 创建文字下落动画
        if (!fragment.isAdded()) {
            // When detached, the drop animation is skipped entirely, so DropAnimListener never
            // runs and neither reading nor audio playback starts.
            WillLogger.warn("MelraTroFragment", "createDropAni willFragemnt not added()!");
        } else {
            WillLogger.debug("MelraTroFragment", "createDropAni");
            int height = fragment.expressTv.getHeight();
            WillLogger.debug("MelraTroFragment", "height:" + height);
            ViewGroup.LayoutParams heightParams = fragment.expressTv.getLayoutParams();
            // Fixes the text view at its current measured height, so it keeps that size while the
            // surrounding layout is animated.
            heightParams.height = height;
            fragment.expressTv.setLayoutParams(heightParams);
            int bottomMargin = ((RelativeLayout.LayoutParams) fragment.textAniContainer.getLayoutParams()).bottomMargin;
            WillLogger.debug("MelraTroFragment", "marginBottom=" + bottomMargin);
            // Example: with a bottom margin of 300 px the animated value runs 0 to 300, so the
            // container margin goes from 300 to 0 while the audio layout height grows from 0 to
            // 300.
            fragment.animator = ValueAnimator.ofInt(0, bottomMargin);
            fragment.animator.addUpdateListener(new BottomMarginUpdater(fragment, bottomMargin));
            fragment.animator.addListener(new DropAnimListener(fragment));
            fragment.animator.start();
        }
    }
}
