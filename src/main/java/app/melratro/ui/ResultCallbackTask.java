/*
 * Runnable that passes the stored result token, message and detail, together with the fragment's
 * screenshotData as read when it runs, to the fragment callback if one is set.
 */
package app.melratro.ui;

/**
 * 结果回调
 */
public class ResultCallbackTask implements Runnable {
    public final WillFragment fragment;
    public final String resultToken;
    public final String resultMessage;
    public final String resultDetail;

    public ResultCallbackTask(WillFragment will, String token, String message, String detail){
        fragment = will;
        resultToken = token;
        resultMessage = message;
        resultDetail = detail;
    }

    @Override
    public void run() {
        if (fragment.callback != null) {
            fragment.callback.onResult(resultToken, resultMessage, resultDetail, fragment.screenshotData);
        }
    }
}
