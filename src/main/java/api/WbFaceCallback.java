package api;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

/**
 * Result of one request the will plug-in makes for its host.
 */
public interface WbFaceCallback<T> {
    void onStart();

    void onSuccess(T result);

    void onError(WbFaceInnerError error);
}
