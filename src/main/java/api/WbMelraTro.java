package api;

import android.app.FragmentManager;
import android.content.Context;

import com.tencent.cloud.huiyansdkface.facelight.net.model.FaceWillResult;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillRes;
import com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight.FlashReq;
import com.tencent.cloud.huiyansdkface.facelight.net.model.result.LoginResult;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbUiTips;
import com.tencent.cloud.huiyansdkface.facelight.provider.WillParam;

/**
 * The will plug-in as the face-verify SDK drives it.
 */
public interface WbMelraTro {
    void onEnterFaceLivePage(WbUiTips tips);

    void onQuitFaceLivePage();

    void onFaceStatusChanged(int status);

    void onStartFaceVerify(Context context);

    void getFaceResource(boolean update, String ssid, WbFaceCallback<WbFaceWillRes> callback);

    void getFaceResult(int videoType, byte[] video, byte[] compressVideo, String videoMd5, String compressVideoMd5,
                       String compressAlgorithm, FlashReq bestRes, String asrKey, String asrId,
                       String asrCopyWriting, String asrCopyWritingEnc, String willId, WbFaceCallback<FaceWillResult> callback);

    void uploadMelraTroVideo(int videoType, String videoKey, String videoHash, WbFaceCallback callback);

    PermissionList getPermissionList();

    int getProtocolImgSrc();

    void login(String nonce, String sign, long timeOut, WbFaceCallback<LoginResult> callback);

    void startWill(FragmentManager fragmentManager, int containerViewId, WillParam willParam,
                   RecordCallback recordCallback, WillCallback callback, WillStepCallback stepCallback);

    void stopWill(FragmentManager fragmentManager);

    void onPreviewFrame(byte[] data);
}
