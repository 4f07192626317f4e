/*
 * A single callback for a failed ASR check, carrying the SDK's error with the retry flag.
 */
package face.asr;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

/**
 * Takes a failed ASR check: retry true when the answer was heard but did not match.
 */
public interface VideoCancelListener {
    void onAsrFailed(boolean retry, WbFaceInnerError error);
}
