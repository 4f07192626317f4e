/*
 * Runnable that switches the view to the speech-recognition wait state: it sets the wait tip,
 * hides the answer progress bar and the wave view after calling its c(), and shows the ASR
 * progress bar.
 */
package app.melratro.ui;

import android.view.View;

/**
 * 显示asr等待
 */
public class ShowAsrWaitTask implements Runnable {
    public final WillFragment fragment;

    public ShowAsrWaitTask(WillFragment will){
        fragment = will;
    }

    @Override
    public void run() {
        fragment.faceView.setTipText(fragment.uiTips.kyc_will_asr_wait_tip);
        fragment.answerProgressBar.setVisibility(View.GONE);
        fragment.detectWave.c();
        fragment.detectWave.setVisibility(View.GONE);
        fragment.asrProgressBar.setVisibility(View.VISIBLE);
    }
}
