/*
 * Fallback screenshot that copies a view's drawing cache into the fragment's previewBitmap and
 * then asks the fragment to merge bitmaps.
 */
package app.melratro.ui;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 截取view图像
 */
public class CaptureDrawingCacheTask implements Runnable {
    public final WillFragment fragment;
    public final View view;

    public CaptureDrawingCacheTask(WillFragment will, View screenView){
        fragment = will;
        view = screenView;
    }

    @Override
    public void run() {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache();
        // A copy is kept because disabling the cache on the next line frees the cache bitmap.
        fragment.previewBitmap = Bitmap.createBitmap(bitmap);
        view.setDrawingCacheEnabled(false);
        fragment.mergeBitmaps();
    }
}
