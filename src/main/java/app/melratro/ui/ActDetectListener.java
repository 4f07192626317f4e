/*
 * Receives nod-detection results and drives a two-step nod confirmation on the shared
 * WillFragment. Each result of exactly one nod raises the fragment's nodMode counter and cancels
 * any pending answer timer. The first success plays a tip animation whose finish restarts the
 * answer countdown, and the second success starts the upload. Failure results are only logged.
 */
package app.melratro.ui;

import callbacks.AnimationFinishCallback;
import callbacks.TipsCallback;
import logging.WillLogger;
import wbcf.resources.Drawable;

/**
 * 点头检测回调
 *
 */
public class ActDetectListener implements TipsCallback {

    public final WillFragment fragment;

    public ActDetectListener(WillFragment will){
        fragment = will;
    }

    @Override
    public void onDetectResult(int nodCount) {
        WillLogger.debug("MelraTroFragment","will act detect result:"+nodCount);
        // Any other count, including 0 or 2, is ignored without touching nodMode, and a nodMode
        // above 2 matches neither branch below, so nothing happens.
        if (nodCount ==1){
            fragment.nodMode++;
            WillLogger.debug("MelraTroFragment","will act detect success:"+ fragment.nodMode);
            if (fragment.answerTimer != null) {
                // Cancelled and cleared so the first answer window's timer cannot fire while the
                // animation plays or after confirmation.
                fragment.answerTimer.cancel();
                fragment.answerTimer = null;
            }
            // 第一次点头成功后，播放动画，再进入确认流程
            if (fragment.nodMode ==1){
                if (fragment.callback != null) {
                    fragment.callback.showTipAnimation(fragment.uiTips.kyc_will_answer_nod_again, Drawable.wbcf_will_nod_success_ani,new AnimationFinishCallback() {
                        @Override
                        public void onFinish() {
                            // 动画结束后开始确认倒计时
                            WillLogger.info("MelraTroFragment","nod success ani done,start nod confirm");
                            fragment.startAnswerCountdown(fragment.answerTimeout);

                        }
                    });
                }
                // The tip text and progress reset even when callback is null, but then no
                // countdown is restarted, because that only happens in the animation's onFinish.
                fragment.faceView.setTipText(fragment.uiTips.kyc_will_answer_nod_again_please);
                fragment.answerProgressBar.setProgress(0);
            }else if (fragment.nodMode ==2){
                // 点头确认成功，开始上传
                WillFragment.startUpload(fragment);
            }
        }
    }

    @Override
    public void onDetectFailed(int code, String msg, String outNodString) {
        WillLogger.debug("MelraTroFragment","will act detect nod failed:"+code+","+msg+","+outNodString);

    }
}
