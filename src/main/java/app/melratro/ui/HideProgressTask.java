/*
 * Runnable that calls c() on the fragment's detection wave view and then hides that view with
 * GONE.
 */
package app.melratro.ui;

import android.view.View;

/**
 * 隐藏wave
 */
public class HideProgressTask implements Runnable {
    public final WillFragment fragment;

    public HideProgressTask(WillFragment will){
        fragment = will;
    }

    @Override
    public void run() {
        fragment.detectWave.c();
        fragment.detectWave.setVisibility(View.GONE);
    }
}
