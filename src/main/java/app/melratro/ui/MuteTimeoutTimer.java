/*
 * Countdown whose expiry means no microphone sound was detected in time. It stops the fragment's
 * recorder and, when a callback is set, reports a mute-timeout error through onMuteTimeout rather
 * than onError.
 */
package app.melratro.ui;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

import common.WillCountDownTimer;
import logging.WillLogger;

/**
 * 最后5s无麦克风检测
 *
 */
public class MuteTimeoutTimer extends WillCountDownTimer {

    public final WillFragment fragment;

    public MuteTimeoutTimer(WillFragment will, long millisInFuture, long countDownInterval) {
        super(millisInFuture,countDownInterval);
        fragment = will;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

        WillLogger.info("MelraTroFragment", "muteCtd finished!");

        // 结束麦克风音量检测
        fragment.recorder.stopRecord();

        // The recorder is already stopped at this point, even when no callback is set.
        if (fragment.callback != null) {
            WbFaceInnerError error = new WbFaceInnerError();
            error.a = "WBFaceErrorDomainNativeProcess";
            error.b = "41102";
            error.c = "没有检测到麦克风声音";
            error.d = "MUTE last 5s,voice detect timeout!";
            fragment.callback.onMuteTimeout(error);
        }
    }
}
