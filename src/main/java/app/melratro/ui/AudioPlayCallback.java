/*
 * Turns audio player failures into fragment-level errors. Each failure is logged and reported as a
 * tracking event with title and detail joined by a semicolon. When a fragment callback is set, it
 * is also passed on as a WbFaceInnerError whose detail joins them with a comma. A playback error
 * also clears the fragment's scrolling flag, while a preparation error does not.
 */
package app.melratro.ui;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

import app.audio.AudioPlayer;
import common.EventReporter;
import logging.WillLogger;

/**
 * 播放音频回调
 */
public class AudioPlayCallback implements AudioPlayer.PlayerCallback {

    public final WillFragment fragment;

    public AudioPlayCallback(WillFragment will){
        fragment = will;
    }

    @Override
    public void onPlayError(String errorTitle, String errorDetail) {
        WillLogger.error("MelraTroFragment", "onPlayError:" + errorTitle + "," + errorDetail);
        WillFragment.setScrollingFlag(fragment,false);
        EventReporter.getInstance().trackEvent(fragment.appContext, "willpage_play_error", errorTitle + ";" + errorDetail,null);

        if (fragment.callback != null) {
            WbFaceInnerError error = new WbFaceInnerError();
            error.a = "WBFaceErrorDomainNativeProcess";
            // The code differs from the one in onPrepareError, so a receiver can tell a start
            // failure from a load failure.
            error.b = "41104";
            error.c = "麦克风被占用，音频播报失败";
            error.d = errorTitle +","+errorDetail;
            fragment.callback.onError(error);
        }
    }

    @Override
    public void onPrepareError(String errorTitle, String errorDetail) {
        WillLogger.error("MelraTroFragment", "onPrepareError:" + errorTitle + "," + errorDetail);
        EventReporter.getInstance().trackEvent(fragment.appContext, "willpage_play_prepare_exception",
                errorTitle + ";" + errorDetail,null);
        if (fragment.callback != null) {
            WbFaceInnerError error = new WbFaceInnerError();
            error.a = "WBFaceErrorDomainNativeProcess";
            error.b = "41103";
            error.c = "播报音频文件加载失败";
            error.d = errorTitle+","+errorDetail;
            fragment.callback.onError(error);
        }
    }
}
