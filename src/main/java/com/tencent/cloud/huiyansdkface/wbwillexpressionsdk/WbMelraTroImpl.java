/*
 * Runs the will-verification side of the WbMelraTro interface on top of another WbMelraTro. Page,
 * verify and base-resource calls are forwarded to that delegate, while login, will resources, will
 * result and video upload run here as encrypted requests. Each response's enMsg is decrypted with
 * that request's key id, and missing fields or non-"0" codes become WbFaceInnerError values plus
 * event reports. State is shared across calls: context from onStartFaceVerify feeds every report,
 * uiTips from onEnterFaceLivePage feeds permission and error texts, and two flags cleared on page
 * entry allow one retry each. startWill, stopWill and onPreviewFrame drive a single WillFragment
 * and its recorder.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk;

import android.Manifest;
import android.app.FragmentManager;
import android.content.Context;
import android.text.TextUtils;

import record.AudioLevelTask;
import app.audio.WillRecorder;
import app.melratro.ui.PreviewPicTask;
import app.melratro.ui.WillFragment;

import com.tencent.cloud.huiyansdkface.facelight.net.LoginRequest;
import com.tencent.cloud.huiyansdkface.facelight.net.model.FaceWillResult;
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillRes;
import com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight.FlashReq;
import com.tencent.cloud.huiyansdkface.facelight.net.model.result.LoginResult;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbUiTips;
import com.tencent.cloud.huiyansdkface.facelight.provider.WillParam;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.config.WbWillUiTips;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.d.c;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.GetFaceWillRes;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.GetWillFaceCompareResult;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.UploadFaceWillVideo;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillResResult;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillVideoUploadResult;
import com.tencent.cloud.huiyansdkface.wehttp2.SimpleCallback;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;

import common.DataCrypto;
import common.EventReporter;
import common.KeyUtils;
import common.UrlConfig;

import threads.ThreadPools;

import api.PermissionList;
import api.RecordCallback;
import api.WbFaceCallback;
import api.WbMelraTro;
import api.WillCallback;
import api.WillStepCallback;

import logging.WillLogger;

import wbcf.resources.Mipmap;

import java.io.IOException;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

/**
 * Wraps another WbMelraTro. Page, verify and base-resource calls go to the delegate. Login, will
 * resources, will results, video upload and the will fragment are handled here. Each request
 * generates a fresh key id, so a retried request never reuses the key of the failed one.
 */
public class WbMelraTroImpl implements WbMelraTro {
    /**
     * Receives every call this class does not handle itself; it is set by the constructor and
     * dereferenced without null checks.
     */
    public WbMelraTro delegate;
    /**
     * Supplies the microphone-permission texts in getPermissionList; no method shown replaces it.
     */
    public WbWillUiTips willUiTips = new WbWillUiTips();
    /**
     * Replaced by onEnterFaceLivePage; until then a default instance supplies the
     * camera-permission texts and the user-facing error texts of requestWillRes.
     */
    public WbUiTips uiTips = new WbUiTips();
    /**
     * Captured in onStartFaceVerify and passed to every EventReporter call below; reports made
     * before that call receive null.
     */
    public Context context;
    /**
     * Becomes true after the first network failure of requestWillResult, so the next failure is
     * returned instead of retried; only onEnterFaceLivePage clears it.
     */
    public boolean willResultRetried;
    /**
     * The same one-retry guard for uploadWillVideo, also cleared only on page entry.
     */
    public boolean videoUploadRetried;
    /**
     * The fragment added by startWill, or null when none is active; onPreviewFrame reads it to
     * reach the recorder.
     */
    public WillFragment willFragment;

    /**
     * The wrapped instance must be non-null, because the forwarding methods call it without
     * checking.
     */
    public WbMelraTroImpl(WbMelraTro wbMelraTro){
        delegate = wbMelraTro;
    }

    @Override
    public void onEnterFaceLivePage(WbUiTips tips) {
        // Resetting both guards here gives each page visit a fresh single retry for the result
        // request and for the video upload.
        willResultRetried = false;
        videoUploadRetried = false;
        // Stored before forwarding, so later permission lists and resource errors use the texts
        // given for this visit.
        uiTips = tips;
        delegate.onEnterFaceLivePage(tips);
    }

    @Override
    public void onQuitFaceLivePage() {
        delegate.onQuitFaceLivePage();
    }

    @Override
    public void onFaceStatusChanged(int status) {

    }

    @Override
    public void onStartFaceVerify(Context context) {
        // Kept for the event reports made by the request methods below.
        this.context = context;
        delegate.onStartFaceVerify(context);
    }

    @Override
    public void getFaceResource(final boolean update, final String ssid, final WbFaceCallback<WbFaceWillRes> callback) {
        // With update true, the delegate refreshes base resources first and only its success
        // starts the will-resource request; its failure goes straight to callback and no will
        // resources are requested. With update false, only will resources are fetched.
        if (update) {
            delegate.getFaceResource(update, ssid, new WbFaceCallback<WbFaceWillRes>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(WbFaceWillRes o) {
                    // The delegate's result o is discarded; callback receives the WbFaceWillRes
                    // built by requestWillRes instead.
                    requestWillRes(callback);
                }

                @Override
                public void onError(WbFaceInnerError error) {
                    callback.onError(error);
                }
            });
        } else {
            requestWillRes(callback);
        }
    }

    @Override
    public void getFaceResult(int videoType, byte[] video, byte[] compressVideo, String videoMd5, String compressVideoMd5,
                              String compressAlgorithm, FlashReq bestRes, String asrKey, String asrId,
                              String asrCopyWriting, String asrCopyWritingEnc, String willId, WbFaceCallback<FaceWillResult> callback) {
        // Retrying, decryption and error mapping all happen in requestWillResult.
        requestWillResult(videoType, video, compressVideo, videoMd5, compressVideoMd5,
                compressAlgorithm, bestRes, asrKey, asrId, asrCopyWriting, asrCopyWritingEnc, willId, callback);
    }

    @Override
    public void uploadMelraTroVideo(int videoType, String videoKey, String videoHash, final WbFaceCallback callback) {
        uploadWillVideo(videoType, videoKey, videoHash, callback);
    }

    @Override
    public PermissionList getPermissionList() {
        // Lists the two runtime permissions the flow needs: camera, with texts taken from uiTips,
        // and audio recording, with texts taken from willUiTips.
        PermissionList permissionList = new PermissionList();
        permissionList.add(Manifest.permission.CAMERA, new PermissionList.PermissionItem(uiTips.kyc_camera_open_ios,
                uiTips.kyc_camera_setup_ios, uiTips.kyc_camera_setup_android,
                "用户没有授权相机权限"));

        permissionList.add(Manifest.permission.RECORD_AUDIO, new PermissionList.PermissionItem(willUiTips.kyc_will_audio_open,
                willUiTips.kyc_will_audio_tip, willUiTips.kyc_will_audio_setup,
                "用户没有授权录音权限"));

        return permissionList;
    }

    @Override
    public int getProtocolImgSrc() {
        return Mipmap.wbcf_will_protocol;
    }

    @Override
    public void login(String nonce, String sign, long timeOut, final WbFaceCallback<LoginResult> callback) {
        String userId = Param.getUserId();
        // enKeyId is later used to decrypt the response; primeId, derived from it with the
        // "willLogin:" label, is passed to the request and also reported when decryption fails.
        String enKeyId = KeyUtils.generate();
        String primeId = DataCrypto.deriveKey(enKeyId, "willLogin:");
        // The nonce, user id and sign are appended to the query string exactly as given, with no
        // encoding step here.
        String path = UrlConfig.getServerHost() + UrlConfig.getLoginPath(false) + "?app_id=" + Param.getAppId()
                        + "&version=" + Param.getVersion(false) + "&nonce=" + nonce
                        + "&user_id=" + userId + "&sign=" + sign;
        WillLogger.i("WbMelraTroImpl", "start login request");

        LoginRequest.requestExec(UrlConfig.getBaseUrl(), path, timeOut, enKeyId, primeId, new WeReq.Callback() {
            @Override
            public void onStart(WeReq req) {

            }

            @Override
            public void onSuccess(WeReq req, Object t) {
                // The cast expects the request layer to deliver a LoginResponse or null.
                LoginRequest.LoginResponse response = (LoginRequest.LoginResponse) t;
                WillLogger.i("WbMelraTroImpl", "will login onSuccess");

                // Default error code for every response-level failure below, unless the decrypted
                // result carries its own non-"0" code.
                String code = "21200";
                String errorMsg = "";
                if (response == null) {
                    errorMsg = "baseResponse is null!";
                    WillLogger.e("WbMelraTroImpl", errorMsg);

                } else {
                    String enMsg = response.enMsg;

                    // An empty enMsg leaves nothing to decrypt, so the plain code, msg and
                    // debugMsg of the response go into the error text instead.
                    if (TextUtils.isEmpty(enMsg)) {
                        errorMsg = "enMsg is null!" + response.code + ","
                                + response.msg + "," + response.debugMsg;
                        WillLogger.e("WbMelraTroImpl", errorMsg);
                    } else {
                        WillLogger.i("WbMelraTroImpl", "start decry response");
                        LoginResult finalResult;

                        try {
                            // Decrypts with the same enKeyId this login call generated.
                            finalResult = DataCrypto.decrypt(enMsg, LoginResult.class, enKeyId);

                            // Throwing on a null result routes it through the same catch, report
                            // and 11002 error as a failed decryption.
                            if (finalResult == null) {
                                throw new IllegalStateException("decrypted result is null");
                            }
                            WillLogger.i("WbMelraTroImpl", finalResult.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorMsg = "decry willLoginResult failed!" + e.toString();
                            WillLogger.e("WbMelraTroImpl", errorMsg);
                            Properties ext = new Properties();
                            // The derived primeId is reported rather than enKeyId, with an empty
                            // string when it is null.
                            ext.setProperty("enKey", primeId == null ? "" : primeId);
                            EventReporter.getInstance().report(context, "faceservice_data_serialize_decry_fail", errorMsg, ext);

                            callback.onError(
                                    WbFaceInnerError.create("WBFaceErrorDomainLoginServer",
                                            "11002",
                                            "网络异常",
                                            errorMsg));
                            // The early return is needed because onError was just called; falling
                            // through would call it a second time with code 21200.
                            return;
                        }

                        // Code "0" alone is not success: gradeCompareType, optimalGradeType and
                        // csrfToken must also be present. For example, code "0" with a null
                        // csrfToken ends in onError with code 21200 and message "csrfToken is
                        // null!".
                        if (TextUtils.isEmpty(finalResult.code)) {
                            errorMsg = "code is null!";
                            WillLogger.e("WbMelraTroImpl", errorMsg);

                        } else if (finalResult.code.equals("0")) {
                            if (TextUtils.isEmpty(finalResult.gradeCompareType)) {
                                errorMsg = "gradeCompareType is null!";
                                WillLogger.e("WbMelraTroImpl", errorMsg);
                            } else {
                                // gradeCompareType is stored in Param and in the event field
                                // before the remaining checks, so it stays set even if one of them
                                // fails.
                                Param.setGradeCompareType(finalResult.gradeCompareType);
                                EventReporter.getInstance().setField("field_y_0", finalResult.gradeCompareType);

                                if (TextUtils.isEmpty(finalResult.optimalGradeType)) {
                                    errorMsg = "optimalGradeType is null!";
                                } else if (finalResult.csrfToken == null) {
                                    errorMsg = "csrfToken is null!";
                                } else {
                                    // The token is saved in Param before onSuccess, so it is
                                    // already set when the callback runs.
                                    Param.setCsrfToken(finalResult.csrfToken);
                                    callback.onSuccess(finalResult);
                                    return;
                                }

                                WillLogger.e("WbMelraTroImpl", errorMsg);
                            }
                        } else {
                            WillLogger.e("WbMelraTroImpl", "code:" + finalResult.code + "; Msg: " + finalResult.msg);
                            // A non-"0" server code replaces 21200 in the error; for example, code
                            // "15" with msg "x" gives code "15" and message "15,x".
                            code = finalResult.code;
                            errorMsg = finalResult.code + "," + finalResult.msg;
                        }
                    }
                }

                // Shared exit for every failure branch that did not return; each response reaches
                // it at most once.
                callback.onError(
                        WbFaceInnerError.create("WBFaceErrorDomainLoginServer",
                                code,
                                "网络异常",
                                errorMsg));
            }

            @Override
            public void onFailed(WeReq req, WeReq.ErrType errType, int httpCode, String msg, IOException exp) {
                WillLogger.w("WbMelraTroImpl", "willLoginRequest failed! type=" + errType
                                + ",code=" + httpCode + ",msg=" + msg);

                // Transport failures use code 21100 in the network domain, kept apart from the
                // 21200 used for bad responses.
                WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainLoginNetwork", "21100",
                        "网络异常",
                        errType + "," + httpCode + "+" + msg);
                callback.onError(error);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    public void startWill(FragmentManager fragmentManager, int containerViewId, WillParam willParam,
                          RecordCallback recordCallback, WillCallback callback, WillStepCallback stepCallback) {

        // Any earlier will fragment is detached first, so at most one is tracked and added under
        // the "MelraTro" tag.
        removeFragment(fragmentManager);

        // The callbacks are assigned before the transaction is committed, so they are already in
        // place when the fragment is attached.
        willFragment = new WillFragment();

        willFragment.willParam = willParam;
        willFragment.callback = callback;
        willFragment.stepCallback = stepCallback;
        willFragment.recordListener = recordCallback;

        // commit() schedules the add on the fragment manager rather than running it immediately.
        fragmentManager.beginTransaction().add(containerViewId, willFragment, "MelraTro").commit();
    }

    @Override
    public void stopWill(FragmentManager fragmentManager) {
        removeFragment(fragmentManager);
    }

    /**
     * Before removal, the callbacks are cleared so the detached fragment no longer holds the
     * caller's listeners.
     */
    public final void removeFragment(FragmentManager fragmentManager) {
        WillLogger.i("WbMelraTroImpl", "removeFragment");
        if (willFragment != null) {
            willFragment.callback = null;
            willFragment.stepCallback = null;
            willFragment.recordListener = null;

            fragmentManager.beginTransaction().remove(willFragment).commit();
        }
        // Cleared even when no fragment existed, so repeated calls only log.
        willFragment = null;
    }

    @Override
    public void onPreviewFrame(byte[] data) {
        // The local copy makes the null check and the later uses refer to the same fragment, even
        // if removeFragment clears the field meanwhile.
        WillFragment fragment = willFragment;
        if (fragment == null) {
            return;
        }

        // The recorder is used without a null check, so a fragment reaching this point must
        // already have one.
        WillRecorder recorder = fragment.recorder;
        // Taken before any checks, so the queued Frame carries the time the preview callback
        // arrived.
        long timestamp = System.nanoTime();
        // while recording, a frame only goes on when an encoder exists
        boolean submitTask = true;
        // Outside recording, submitTask stays true. While recording, a null encoder blocks the
        // audio task; an encoder whose A flag is false neither queues the frame nor blocks the
        // task.
        if (recorder.videoRecording) {
            c encoder = recorder.encoder;
            if (encoder == null) {
                submitTask = false;
            } else if (encoder.A) {
                if (encoder.f != null && encoder.h != null) {
                    // keep the queue short by dropping the oldest frame
                    if (encoder.frameQueue.size() > 3) {
                        WillLogger.i("WillVideoEncoder", "Queueing abandon frame");
                        encoder.frameQueue.poll();
                    }
                    encoder.frameQueue.add(encoder.new Frame(timestamp, data));
                    // The count-down happens under encoder.lock and only when a latch exists with
                    // a positive count; a null latch is skipped.
                    synchronized (encoder.lock) {
                        CountDownLatch latch = encoder.frameLatch;
                        if (latch != null && latch.getCount() > 0L) {
                            encoder.frameLatch.countDown();
                        }
                    }
                } else {
                    WillLogger.i("WillVideoEncoder", "Failed to queue frame. Encoding not started");
                }
            }
        }
        if (submitTask) {
            // One AudioLevelTask per accepted frame runs on the shared thread pool instead of on
            // the thread that delivered the frame.
            ThreadPools.executor.submit(new AudioLevelTask(recorder));
        }

        // A pending screenshot is served by the first frame that arrives; clearing the flag before
        // submitting stops later frames from submitting again.
        if (fragment.screenshotPending) {
            fragment.screenshotPending = false;
            fragment.bitmapExecutor.submit(new PreviewPicTask(fragment, data));
        }
    }

    /**
     * Sends videoType, videoKey and videoHash, then reports onSuccess with a null payload on code
     * "0" and onError otherwise; one network failure per page visit is retried.
     */
    public final void uploadWillVideo(int videoType, String videoKey, String videoHash, final WbFaceCallback callback) {
        WillLogger.i("WbMelraTroImpl", "uploadWillVideo");
        final String enKeyId = KeyUtils.generate();
        // The "UploadMelraTroVideoResult:" label ties primeId to this request type; primeId is
        // reported only if decryption fails.
        final String primeId = DataCrypto.deriveKey(enKeyId, "UploadMelraTroVideoResult:");

        UploadFaceWillVideo.requestExec(UrlConfig.getBaseUrl(), enKeyId, primeId, false, videoType,
                videoKey, videoHash, new SimpleCallback() {
                    @Override
                    public void onFailed(WeReq req, WeReq.ErrType errType, int httpCode, String msg, IOException exp) {
                        String errorMessage = "uploadWillVideo failed:" + errType + "," + httpCode + "," + msg;
                        WillLogger.w("WbMelraTroImpl", errorMessage);
                        // On the first network failure the call is repeated with the same
                        // arguments and the same callback, so the caller sees only the outcome of
                        // the retry; a second failure ends with code 51100.
                        if (!videoUploadRetried) {
                            EventReporter.getInstance().report(context, "willservice_video_upload_network_error", errorMessage, null);
                            WillLogger.i("WbMelraTroImpl", "RetryUploadWillVideo");
                            videoUploadRetried = true;
                            // The retry starts from inside this failure callback and creates its
                            // own key id and its own callback.
                            uploadWillVideo(videoType, videoKey, videoHash, callback);
                        } else {
                            EventReporter.getInstance().report(context, "willservice_video_upload_retry", errorMessage, null);
                            callback.onError(WbFaceInnerError.create("WBFaceErrorDomainCompareNetwork",
                                    "51100",
                                    "网络异常",
                                    errorMessage));
                        }
                    }

                    @Override
                    public void onSuccess(WeReq req, Object t) {
                        UploadFaceWillVideo.UploadWillVideoResponse response = (UploadFaceWillVideo.UploadWillVideoResponse) t;
                        WillLogger.i("WbMelraTroImpl", "uploadWillVideo success");

                        // A null response and an empty enMsg both end as error 51200 with the same
                        // parse-failure text.
                        if (response == null) {
                            String uploadFailed = "uploadWillVideo response null!";
                            WillLogger.e("WbMelraTroImpl", uploadFailed);
                            EventReporter.getInstance().report(context, "willservice_video_upload_server_error", uploadFailed, null);
                            callback.onError(WbFaceInnerError.create("WBFaceErrorDomainSeverFailed",
                                    "51200",
                                    "报文解析异常",
                                    uploadFailed));
                        } else {
                            String finalResultStr = response.enMsg;

                            if (TextUtils.isEmpty(finalResultStr)) {
                                String uploadFailed = "uploadWillVideo enMsg is null!" + response.code
                                        + "," + response.msg;
                                WillLogger.e("WbMelraTroImpl", uploadFailed);
                                EventReporter.getInstance().report(context, "willservice_video_upload_server_error", uploadFailed, null);
                                callback.onError(WbFaceInnerError.create("WBFaceErrorDomainSeverFailed",
                                        "51200",
                                        "报文解析异常",
                                        uploadFailed));
                            } else {
                                WillLogger.i("WbMelraTroImpl", "start decry response");

                                FaceWillVideoUploadResult finalResult;
                                try {
                                    finalResult = DataCrypto.decrypt(finalResultStr, FaceWillVideoUploadResult.class, enKeyId);

                                    // A null decryption result is turned into an exception so it
                                    // takes the catch path, which reports primeId and returns code
                                    // 11002.
                                    if (finalResult == null) {
                                        throw new IllegalStateException("decrypted result is null");
                                    }
                                    WillLogger.i("WbMelraTroImpl", finalResult.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String errorMsg = "decry WillVideoUpload result failed!" + e.toString();
                                    WillLogger.e("WbMelraTroImpl", errorMsg);
                                    Properties ext = new Properties();
                                    ext.setProperty("enKey", primeId == null ? "" : primeId);
                                    EventReporter.getInstance().report(context, "faceservice_data_serialize_decry_fail", errorMsg, ext);

                                    callback.onError(
                                            WbFaceInnerError.create("WBFaceErrorDomainSeverFailed",
                                                    "11002",
                                                    "报文解析异常",
                                                    errorMsg));
                                    // Returns here because finalResult is unset and onError has
                                    // already been called.
                                    return;
                                }

                                // An empty code gives 51200, "0" gives success, and any other code
                                // is passed back with the server's msg.
                                if (!TextUtils.isEmpty(finalResult.code)) {

                                    if (finalResult.code.equals("0")) {
                                        EventReporter.getInstance().report(context, "willservice_video_upload_success", null, null);
                                        // 上传视频给后端成功
                                        callback.onSuccess(null);

                                    } else {
                                        String uploadFailed = "upload will video failed:" + finalResult.code + "; Msg: " + finalResult.msg;
                                        WillLogger.e("WbMelraTroImpl", uploadFailed);
                                        EventReporter.getInstance().report(context, "willservice_video_upload_server_error", uploadFailed, null);
                                        // Here the server's own code and msg go into the error,
                                        // unlike the fixed 51200 of the parse failures.
                                        WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainSeverFailed",
                                                finalResult.code,
                                                finalResult.msg,
                                                uploadFailed);
                                        callback.onError(error);
                                    }
                                } else {
                                    String uploadFailed = "upload will video code is null! Msg: " + finalResult.msg;
                                    WillLogger.e("WbMelraTroImpl", uploadFailed);
                                    EventReporter.getInstance().report(context, "willservice_video_upload_server_error", uploadFailed, null);
                                    callback.onError(WbFaceInnerError.create("WBFaceErrorDomainSeverFailed",
                                            "51200",
                                            "报文解析异常",
                                            uploadFailed));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sends the video bytes, the optional compressed copy with its algorithm and hashes, the best
     * frame and the ASR fields, then decrypts a FaceWillResult. One network failure per page visit
     * is retried, guarded by willResultRetried.
     */
    public final void requestWillResult(int videoType, byte[] video, byte[] compressVideo, String videoMd5, String compressVideoMd5,
                                   String compressAlgorithm, FlashReq bestRes, String asrKey, String asrId,
                                   String asrCopyWriting, String asrCopyWritingEnc, String willId, final WbFaceCallback<FaceWillResult> callback) {
        WillLogger.i("WbMelraTroImpl", "getWillResult");
        final String enKeyId = KeyUtils.generate();
        // The "GetMelraTroAsrResult:" label gives this request type its own derived primeId.
        final String primeId = DataCrypto.deriveKey(enKeyId, "GetMelraTroAsrResult:");

        GetWillFaceCompareResult.requestExec(UrlConfig.getBaseUrl(), enKeyId, primeId, false, videoType,
                video, compressVideo, videoMd5, compressVideoMd5, compressAlgorithm, bestRes, asrKey, asrId, asrCopyWriting, asrCopyWritingEnc, willId,
                new SimpleCallback() {
                    @Override
                    public void onFailed(WeReq req, WeReq.ErrType errType, int httpCode, String msg, IOException exp) {
                        String errorMessage = "getWillResult failed:" + errType + "," + httpCode + "," + msg;
                        WillLogger.w("WbMelraTroImpl", errorMessage);
                        // The first failure is sent with reportError rather than report, and
                        // everything is resent, including both video arrays; a second failure
                        // reports facepage_upload_retry and returns 51100.
                        if (!willResultRetried) {
                            EventReporter.getInstance().reportError(context, "facepage_upload_network_error", errorMessage, null);
                            willResultRetried = true;
                            requestWillResult(videoType, video, compressVideo, videoMd5, compressVideoMd5,
                                    compressAlgorithm, bestRes, asrKey, asrId, asrCopyWriting, asrCopyWritingEnc, willId, callback);
                        } else {
                            EventReporter.getInstance().report(context, "facepage_upload_retry", errorMessage, null);
                            callback.onError(WbFaceInnerError.create("WBFaceErrorDomainCompareNetwork",
                                    "51100",
                                    "网络异常",
                                    errorMessage));
                        }
                    }

                    @Override
                    public void onSuccess(WeReq req, Object t) {
                        GetWillFaceCompareResult.GetWillFaceResultResponse response = (GetWillFaceCompareResult.GetWillFaceResultResponse) t;
                        WillLogger.i("WbMelraTroImpl", "GetWillFaceCompareResult success");

                        // A null response or an empty enMsg both end as error 51200 in the
                        // SeverFailed domain, whatever the video was.
                        if (response == null) {
                            String code = "51200";
                            String errorMsg = "Reflect Mode upload failed! baseResponse is null！";
                            WillLogger.e("WbMelraTroImpl", "GetWillFaceCompareResult response null!");
                            EventReporter.getInstance().report(context, "facepage_upload_server_error", code + "+" + errorMsg, null);

                            callback.onError(WbFaceInnerError.create("WBFaceErrorDomainSeverFailed",
                                    "51200",
                                    "报文解析异常",
                                    errorMsg));
                        } else {
                            String finalResultStr = response.enMsg;

                            if (TextUtils.isEmpty(finalResultStr)) {
                                String uploadFailed = "GetWillFaceCompareResult enMsg is null!" + response.code
                                        + "," + response.msg;
                                WillLogger.e("WbMelraTroImpl", uploadFailed);
                                EventReporter.getInstance().report(context, "facepage_upload_server_error", "51200+" + uploadFailed, null);
                                callback.onError(WbFaceInnerError.create("WBFaceErrorDomainSeverFailed",
                                        "51200",
                                        "报文解析异常",
                                        uploadFailed));
                            } else {
                                WillLogger.i("WbMelraTroImpl", "start decry response");

                                FaceWillResult finalResult;
                                try {
                                    finalResult = DataCrypto.decrypt(finalResultStr, FaceWillResult.class, enKeyId);

                                    // A null result takes the same path as a decryption exception:
                                    // two event reports, then error 11002.
                                    if (finalResult == null) {
                                        throw new IllegalStateException("decrypted result is null");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String errorMsg = "will Result decry finalResult failed!" + e.toString();
                                    WillLogger.e("WbMelraTroImpl", errorMsg);
                                    Properties ext = new Properties();
                                    ext.setProperty("enKey", primeId == null ? "" : primeId);
                                    EventReporter.getInstance().report(context, "faceservice_data_serialize_decry_fail", errorMsg, ext);
                                    // Decryption failures are reported under both the
                                    // serialization event and the upload server-error event.
                                    EventReporter.getInstance().report(context, "facepage_upload_server_error", errorMsg, null);

                                    callback.onError(
                                            WbFaceInnerError.create("WBFaceErrorDomainSeverFailed",
                                                    "11002",
                                                    "报文解析异常",
                                                    errorMsg));
                                    return;
                                }
                                WillLogger.i("WbMelraTroImpl", finalResult.toString());

                                // isRecorded is read before the code check because both failure
                                // branches use it: "1" selects the CompareServer domain, and any
                                // other value, null included, selects SeverFailed.
                                String isRecorded = finalResult.isRecorded;
                                if (!TextUtils.isEmpty(finalResult.code)) {

                                    if (finalResult.code.equals("0")) {
                                        // 上传视频给后端成功
                                        EventReporter.getInstance().report(context, "facepage_upload_response", null, null);
                                        // The decrypted FaceWillResult itself is passed on, unlike
                                        // the upload path, which succeeds with null.
                                        callback.onSuccess(finalResult);

                                    } else {
                                        WillLogger.e("WbMelraTroImpl", "code:" + finalResult.code + "; Msg: " + finalResult.msg);
                                        EventReporter.getInstance().report(context, "facepage_upload_server_error", finalResult.code + "+" + finalResult.msg, null);
                                        // fromResult builds the error from the result, then its
                                        // field a is overwritten with one of the two domain
                                        // strings picked by isRecorded.
                                        WbFaceInnerError error = WbFaceInnerError.fromResult(finalResult);
                                        error.a = "1".equals(isRecorded) ? "WBFaceErrorDomainCompareServer" : "WBFaceErrorDomainSeverFailed";
                                        callback.onError(error);
                                    }
                                } else {
                                    String errMsg = "GetMelraTroResult failed!code is null!" + finalResult.msg;
                                    WillLogger.w("WbMelraTroImpl", errMsg);
                                    EventReporter.getInstance().report(context, "facepage_upload_server_error", "51200+"+errMsg, null);
                                    // For example, an empty code with isRecorded "1" gives domain
                                    // WBFaceErrorDomainCompareServer and code 51200.
                                    String domain = "1".equals(isRecorded) ? "WBFaceErrorDomainCompareServer" : "WBFaceErrorDomainSeverFailed";
                                    callback.onError(WbFaceInnerError.create(domain,
                                            "51200",
                                            "报文解析异常",
                                            errMsg));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fetches will resources without any retry and decrypts them through decryptAsync, so the
     * outcome may reach callback from the decrypt listener rather than from the network callback.
     * The user-facing error texts come from uiTips.
     */
    public final void requestWillRes(final WbFaceCallback<WbFaceWillRes> callback) {
        WillLogger.i("WbMelraTroImpl", "getWillResRequest");
        final String enKeyId = KeyUtils.generate();
        final String primeId = DataCrypto.deriveKey(enKeyId, "GetFaceWillRes:");

        // Reported before the request is sent, so the event is recorded even when the request then
        // fails.
        EventReporter.getInstance().report(context, "willservice_get_will_res", null, null);

        GetFaceWillRes.requestExec(UrlConfig.getBaseUrl(), enKeyId, primeId, false, new SimpleCallback() {
            @Override
            public void onFailed(WeReq req, WeReq.ErrType errType, int httpCode, String msg, IOException exp) {
                String errorMsg = "GetWillRes Failed:" + errType + "," + httpCode + "," + msg;
                WillLogger.w("WbMelraTroImpl", errorMsg);

                EventReporter.getInstance().reportError(context, "willservice_get_will_res_network_error", errorMsg, null);

                // Network failures show uiTips.kyc_internet_check, while the server-side failures
                // below show uiTips.kyc_get_error.
                callback.onError(
                        WbFaceInnerError.create("WBFaceErrorDomainGetInfoNetwork",
                                "31100",
                                uiTips.kyc_internet_check,
                                errorMsg));
            }

            @Override
            public void onSuccess(WeReq req, Object o) {
                GetFaceWillRes.GetMelraTroResResponse resResponse = (GetFaceWillRes.GetMelraTroResResponse) o;
                WillLogger.i("WbMelraTroImpl", "GetWillRes onSuccess");
                // A null response and an empty enMsg both end as error 31200 with kyc_get_error.
                if (resResponse == null) {
                    WillLogger.e("WbMelraTroImpl", "GetWillRes baseResponse is null!");
                    EventReporter.getInstance().report(context, "willservice_get_will_res_server_error", "GetWillRes baseResponse is null!", null);
                    callback.onError(WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer",
                            "31200",
                            uiTips.kyc_get_error,
                            "GetWillRes baseResponse is null!"));
                } else {
                    String enMsg = resResponse.enMsg;
                    if (TextUtils.isEmpty(enMsg)) {
                        WillLogger.e("WbMelraTroImpl", "GetWillRes enMsg is null!" + resResponse.code + "," + resResponse.msg);
                        EventReporter.getInstance().report(context, "willservice_get_will_res_server_error", "GetWillRes enMsg is null!" + resResponse.code + "," + resResponse.msg, null);
                        callback.onError(WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer",
                                "31200",
                                uiTips.kyc_get_error,
                                "GetWillRes enMsg is null!" + resResponse.code + "," + resResponse.msg));
                    } else {
                        WillLogger.i("WbMelraTroImpl", "start decry response");

                        try {
                            // Results arrive through the listener; an exception thrown by the
                            // decryptAsync call itself goes to the catch below, which reports and
                            // returns the same 11002 error as the listener's onError.
                            DataCrypto.decryptAsync(enMsg, FaceWillResResult.class, enKeyId, new DataCrypto.OnDecryListener<FaceWillResResult>() {
                                @Override
                                public void onSuccess(FaceWillResResult finalResult) {
                                    WillLogger.i("WbMelraTroImpl", "GetWillRes response success!:");
                                    if (finalResult == null) {
                                        // A null result is passed to the listener's own onError,
                                        // so it is reported and returned like a decryption
                                        // failure.
                                        onError(new IllegalStateException("decrypted result is null"));
                                        return;
                                    }
                                    WillLogger.i("WbMelraTroImpl", finalResult.toString());
                                    // An empty code gives error 31200 in the server domain.
                                    if (TextUtils.isEmpty(finalResult.code)) {
                                        String errorMsg = "willSdkTicket is null!";
                                        WillLogger.e("WbMelraTroImpl", errorMsg);
                                        EventReporter.getInstance().report(context, "willservice_get_will_res_server_error", errorMsg, null);
                                        callback.onError(WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer",
                                                "31200",
                                                uiTips.kyc_get_error,
                                                errorMsg));
                                    } else {
                                        if (finalResult.code.equals("0")) {
                                            EventReporter.getInstance().report(context, "willservice_get_will_res_response", null, null);
                                            // Only code "0" produces a WbFaceWillRes, built from
                                            // the decrypted result.
                                            WbFaceWillRes result = new WbFaceWillRes(finalResult);

                                            callback.onSuccess(result);
                                        } else {
                                            String errorMsg = "GetWillRes failed!code:"
                                                    + finalResult.code + ";msg:" + finalResult.msg;
                                            WillLogger.e("WbMelraTroImpl", errorMsg);
                                            EventReporter.getInstance().report(context, "willservice_get_will_res_server_error", finalResult.code+ "," + finalResult.msg, null);
                                            // For a non-"0" code, the second argument stays 31200,
                                            // while the server's code and msg fill the last two
                                            // arguments in place of the user-facing text.
                                            callback.onError(WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer",
                                                    "31200",
                                                    finalResult.code,
                                                    finalResult.msg));
                                        }
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    WillLogger.e("WbMelraTroImpl", "decry FaceWillResResult failed!" + e.toString());
                                    Properties ext = new Properties();
                                    // As in the other requests, the derived primeId is reported
                                    // rather than the key id, with an empty string when it is
                                    // null.
                                    ext.setProperty("enKey", primeId == null ? "" : primeId);
                                    EventReporter.getInstance().report(context, "willservice_data_serialize_decry_fail", "decry FaceWillResResult failed!" + e.toString(), ext);

                                    callback.onError(
                                            WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer",
                                                    "11002",
                                                    uiTips.kyc_get_error,
                                                    "decry FaceWillResResult failed!" + e.toString()));
                                }
                            });
                        } catch (Exception e) {
                            // Covers exceptions thrown while starting decryption; the outcome
                            // matches the listener's onError, so callback gets one 11002 error in
                            // either case.
                            e.printStackTrace();
                            WillLogger.e("WbMelraTroImpl", "decry LoginResult failed!" + e.toString());
                            Properties ext = new Properties();
                            ext.setProperty("enKey", primeId == null ? "" : primeId);
                            EventReporter.getInstance().report(context, "willservice_data_serialize_decry_fail", "decry FaceWillResResult failed!" + e.toString(), ext);

                            callback.onError(
                                    WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer",
                                            "11002",
                                            uiTips.kyc_get_error,
                                            "decry FaceWillResResult failed!" + e.toString()));
                        }
                    }
                }
            }
        });
    }
}
