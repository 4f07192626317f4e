/*
 * Runnable that sets the face view's tip text to a fixed prompt asking the user to speak louder.
 */
package app.melratro.ui;

/**
 * 提示用户大声说话
 */
public class SpeakLoudTipTask implements Runnable {
    public final WillFragment fragment;

    public SpeakLoudTipTask(WillFragment will){
        fragment = will;
    }

    @Override
    public void run() {
        fragment.faceView.setTipText("请大声说话");
    }
}
