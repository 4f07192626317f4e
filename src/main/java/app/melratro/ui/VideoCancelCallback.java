/*
 * Handles the outcome of cancelling a recording. It first cleans up on the recorder's encoder,
 * then calls the fragment callback's onCancel when result is true, or onError with the given error
 * when it is false.
 */
package app.melratro.ui;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

import app.audio.WillRecorder;
import face.asr.VideoCancelListener;
import logging.WillLogger;

/**
 * 取消视频录制回调
 */
public class VideoCancelCallback implements VideoCancelListener {

    public final WillFragment fragment;
    public final String willIndex;

    public VideoCancelCallback(WillFragment will, String index){
        fragment = will;
        willIndex = index;
    }

    @Override
    public void onAsrFailed(boolean result,WbFaceInnerError error) {

        // 解除录制任务上的回调
        WillRecorder recorder = fragment.recorder;
        WillLogger.debug("WbVideoAudioRecorder", "cancelVideoCallback:" + recorder.encoder);
        // The encoder may be null; only its field b is cleared, and the encoder itself is kept.
        com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.d.c encoder = recorder.encoder;
        if (encoder != null) {
            encoder.b = null;
        }
        // Nothing is reported in either branch when the fragment callback is null.
        if (result){
            if (fragment.callback != null) {
                fragment.callback.onCancel();
            }
        }else{
            if (fragment.callback != null) {
                fragment.callback.onError(error);
            }
        }
    }
}
