/*
 * Runnable that clears the face view's tip text by setting it to an empty string.
 */
package app.melratro.ui;

/**
 * 清空底部提示文字
 */
public class EmptyTipTask implements Runnable {
    public final WillFragment fragment;

    public EmptyTipTask(WillFragment will){
        fragment = will;
    }

    @Override
    public void run() {
        fragment.faceView.setTipText("");
    }
}
