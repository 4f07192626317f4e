/*
 * Countdown timer that ignores ticks and, when its full duration elapses, stops the fragment's
 * video recording through stopVideoRecord.
 */
package app.melratro.ui;

import common.WillCountDownTimer;

/**
 * 计时结束后停止录像
 */
public class WillTimeoutTimer extends WillCountDownTimer {

    public final WillFragment fragment;

    public WillTimeoutTimer(WillFragment will, long millisInFuture, long countDownInterval) {
        super(millisInFuture,countDownInterval);
        fragment = will;
    }


    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        fragment.stopVideoRecord();
    }
}
