package app.melratro.ui;

import android.graphics.Bitmap;
import android.view.PixelCopy;
import android.view.View;

import app.common.DisplayUtils;
import logging.WillLogger;

/**
 * pixel copy回调
 */
public class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final WillFragment fragment;
    public final View view;
    public final Bitmap bitmap;

    public PixelCopyListener(WillFragment will, Bitmap bitmap, View view){
        fragment = will;
        this.bitmap = bitmap;
        this.view = view;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        if (copyResult == PixelCopy.SUCCESS) {
            WillLogger.debug("MelraTroFragment", "PixelCopy SUCCESS!");
            // On success the copied bitmap is encoded directly into screenshotData.
            fragment.screenshotData = DisplayUtils.bitmapToBase64(bitmap);
        } else {
            WillLogger.warn("MelraTroFragment", "PixelCopy FAILED!");
            // 截屏失败，改用绘图缓存截屏
            WillLogger.debug("MelraTroFragment", "bitmapScreenshot");
            // Any result other than SUCCESS falls back to drawing-cache capture on the executor,
            // and screenshotPending asks onPreviewFrame for the camera frame to merge with it.
            fragment.screenshotPending = true;
            fragment.bitmapExecutor.submit(new CaptureDrawingCacheTask(fragment, view));
        }
    }
}
