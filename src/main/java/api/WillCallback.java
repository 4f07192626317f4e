package api;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

import callbacks.AnimationFinishCallback;

/**
 * What the will fragment tells its host.
 */
public interface WillCallback {
    void onResult(String token, String message, String detail, String screenshot);

    void onError(WbFaceInnerError error);

    void onMuteTimeout(WbFaceInnerError error);

    void onUserExit(WbFaceInnerError error);

    void onRestart(boolean confirm);

    void onCancel();

    void onAsrStart();

    void showTipAnimation(String tip, int animationRes, AnimationFinishCallback callback);
}
