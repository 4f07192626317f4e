/*
 * Sends an encrypted ASR check request and turns the outcome into callbacks on the calling
 * fragment. requestAsr makes a fresh key for each call, and the anonymous callback decrypts the
 * reply with that same key. Network failures call requestAsr again while retryCount is below
 * maxRetry; other transport failures go to the fragment's WillCallback. A reply is checked in turn
 * for a null body, an empty encrypted message, a decrypt failure and an empty result, and each of
 * these is reported and passed to onAsrFailed before a "1" result is posted to the UI thread as a
 * pass. Once cancelled is true, both callback paths return without acting.
 */
package face.asr;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.GetWillAsr;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillAsrResult;
import com.tencent.cloud.huiyansdkface.wehttp2.SimpleCallback;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;

import common.DataCrypto;
import common.UrlConfig;
import common.EventReporter;
import common.KeyUtils;

import java.io.IOException;
import java.util.Properties;

import app.melratro.ui.ResultCallbackTask;
import app.melratro.ui.VideoCancelCallback;
import app.melratro.ui.WillFragment;

import api.WillCallback;

import app.util.ThreadHelper;
import logging.WillLogger;

/**
 * 校验（asr）请求器.
 */
public class AsrRequester {

    public static final String TAG = "b";

    /**
     * Upper bound for retryCount: with maxRetry 2, one requestAsr call can send up to three
     * requests, at counts 0, 1 and 2.
     */
    public int maxRetry;

    /**
     * Number of retries already made; requestAsr only increments it, so the count carries over
     * between calls on the same instance. It also decides which failure event is reported.
     */
    public int retryCount;

    /**
     * Both callbacks check this first, so once it is true, late replies are dropped with no log,
     * report or callback.
     */
    public boolean cancelled;

    /**
     * Handle of the most recent request; each retry replaces it.
     */
    public WeReq request;

    public AsrRequester(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    /**
     * 发起校验请求.
     *
     * @param context 上下文
     * @param type    校验类型
     * @param data    请求数据
     * @param id      请求标识
     * @param callback 校验发起回调
     */
    public void requestAsr(final Context context, final int type, final String data, final String id, final VideoCancelListener callback) {
        // Each call, including each retry, makes its own key, and the callback closure keeps it,
        // so every reply is decrypted with the key that was sent with that request.
        final String key = KeyUtils.generate();
        final String enKey = DataCrypto.deriveKey(key, "MelraTroAsr");
        // The current retry count is passed with each request. The callback must be a
        // VideoCancelCallback, since the retry, network-failure and pass branches cast it.
        request = GetWillAsr.requestExec(UrlConfig.getBaseUrl(), key, enKey, false, type, data, id, retryCount, new SimpleCallback() {
            @Override
            public void onFailed(WeReq request, WeReq.ErrType errType, int code, String msg, IOException e) {
                if (cancelled) {
                    return;
                }

                String errorMsg = "will asr failed:" + errType + "," + code + "," + msg;
                WillLogger.debug(TAG, errorMsg);
                // 首次失败与重试失败分别上报
                if (retryCount == 0) {
                    EventReporter.getInstance().report(context, "willservice_asr_network_error", errorMsg, null);
                } else {
                    EventReporter.getInstance().report(context, "willservice_asr_retry_error", "retry=" + retryCount + ";" + errorMsg, null);
                }
                // Only NETWORK errors are retried. For example, with maxRetry 1, a first failure
                // at count 0 retries with count 1; a second failure at count 1 is not below 1 and
                // falls through to the error callback. The return after the retry stops the error
                // callback from firing for a failure that is being retried.
                if (errType == WeReq.ErrType.NETWORK && retryCount < maxRetry) {
                    // 网络错误，且不超过重试最大次数
                    retryCount++;
                    ((VideoCancelCallback) callback).fragment.faceView.onRetry();
                    // 开始重试
                    requestAsr(context, type, data, id, callback);
                    return;
                }
                // 失败回调，返回网络异常错误
                WillCallback willCallback = ((VideoCancelCallback) callback).fragment.callback;
                // If the fragment has no WillCallback, the failure ends here with only the log
                // entry and the report above.
                if (willCallback != null) {
                    WbFaceInnerError err = WbFaceInnerError.a("WBFaceErrorDomainCompareNetwork", "51100", "网络异常", errType + "," + code + "," + msg);
                    willCallback.onError(err);
                }
            }

            @Override
            public void onSuccess(WeReq request, Object o) {
                // Cast before the cancel check, so o must be a GetMelraTroAsrResponse or null.
                GetWillAsr.GetMelraTroAsrResponse response = (GetWillAsr.GetMelraTroAsrResponse) o;
                if (cancelled) {
                    return;
                }
                WillLogger.debug(TAG, "will asr onSuccess!");
                // A null body, an empty encrypted message, a decrypt failure and an empty result
                // all reach onAsrFailed with false; only a non-"1" result passes true.
                if (response == null) {
                    // asr返回异常
                    String errorMsg = "will asr response is null!";
                    WillLogger.error(TAG, errorMsg);
                    EventReporter.getInstance().report(context, "willservice_asr_server_error", errorMsg, null);
                    callback.onAsrFailed(false, WbFaceInnerError.a("WBFaceErrorDomainSeverFailed", "51200", "报文解析异常", errorMsg));
                    return;
                }
                String enMsg = response.enMsg;
                if (TextUtils.isEmpty(enMsg)) {
                    // 接口返回的加密报文为空
                    String errorMsg = "will asr enMsg is null!" + response.code + "," + response.msg;
                    WillLogger.warn(TAG, errorMsg);
                    EventReporter.getInstance().report(context, "willservice_asr_server_error", errorMsg, null);
                    callback.onAsrFailed(false, WbFaceInnerError.a("WBFaceErrorDomainSeverFailed", "51200", "报文解析异常", errorMsg));
                    return;
                }
                WillLogger.debug(TAG, "start decry response");
                FaceWillAsrResult asrResult;
                try {
                    // Decrypts with the key made for this request. On failure, the derived key is
                    // attached to the event report as a property.
                    asrResult = DataCrypto.decrypt(enMsg, FaceWillAsrResult.class, key);
                    // A null decrypt result fails like a decrypt error.
                    if (asrResult == null) {
                        throw new IllegalStateException("decrypted result is null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String errorMsg = "decry WillAsr result failed!" + e.toString();
                    WillLogger.warn(TAG, errorMsg);
                    Properties p = new Properties();
                    p.setProperty("enKey", enKey == null ? "" : enKey);
                    EventReporter.getInstance().report(context, "faceservice_data_serialize_decry_fail", errorMsg, p);
                    callback.onAsrFailed(false, WbFaceInnerError.a("WBFaceErrorDomainSeverFailed", "11002", "报文解析异常", errorMsg));
                    return;
                }
                WillLogger.debug(TAG, asrResult.toString());
                // 解析结果
                String result = asrResult.result;
                // An empty result counts as a server error, and the decrypted code and msg become
                // the error's code and message.
                if (TextUtils.isEmpty(result)) {
                    String errorMsg = "WILL ASR failed:asrResult is null!" + asrResult.code + ";" + asrResult.msg + ";" + asrResult.asrRetryNum + ";" + asrResult.requestId;
                    WillLogger.warn(TAG, errorMsg + ";" + asrResult.answer);
                    EventReporter.getInstance().report(context, "willservice_asr_server_error", errorMsg, null);
                    callback.onAsrFailed(false, WbFaceInnerError.a("WBFaceErrorDomainSeverFailed", asrResult.code, asrResult.msg, errorMsg));
                    return;
                }
                // Only the exact string "1" counts as a pass. The result task is handed to
                // ThreadHelper.runOnUiThread rather than called directly.
                if ("1".equals(result)) {
                    EventReporter.getInstance().report(context, "willservice_asr_success", null, null);
                    VideoCancelCallback videoCallback = (VideoCancelCallback) callback;
                    WillLogger.debug("MelraTroFragment", "onAsrSuccess");
                    WillFragment fragment = videoCallback.fragment;
                    String willIndex = videoCallback.willIndex;
                    ThreadHelper.runOnUiThread(new ResultCallbackTask(fragment, "1", willIndex, null));
                } else {
                    // Any other non-empty result is a failed check: onAsrFailed gets true here,
                    // and the message joins code, msg, retry number, result and request id with
                    // semicolons.
                    String errorMsg = "WILL ASR failed:" + asrResult.code + ";" + asrResult.msg + ";" + asrResult.asrRetryNum + ";" + result + ";" + asrResult.requestId;
                    WillLogger.warn(TAG, errorMsg + ";" + asrResult.answer);
                    EventReporter.getInstance().report(context, "willservice_asr_server_error", errorMsg, null);
                    callback.onAsrFailed(true, WbFaceInnerError.a("WBFaceErrorDomainSeverFailed", asrResult.code, asrResult.msg, errorMsg));
                }
            }
        });
    }
}
