/*
 * Turns one raw camera preview frame into the fragment's bgBitmap, scaled to the preview size,
 * then asks the fragment to merge bitmaps.
 */
package app.melratro.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import common.ImageUtils;
import logging.WillLogger;

/**
 * 处理预览帧
 */
public class PreviewPicTask implements Runnable {
    public final WillFragment fragment;
    public final byte[] data;

    public PreviewPicTask(WillFragment will, byte[] data){
        fragment = will;
        this.data = data;
    }
    @Override
    public void run() {
        WillLogger.debug("MelraTroFragment", "getPreviewPic");
        // The frame is encoded using the fragment's previewWidth and previewHeight, so those must
        // be set before this task runs.
        byte[] picData = ImageUtils.encodeFrame(ImageUtils.getFrameConfig(), data, fragment.previewWidth, fragment.previewHeight, false);
        Bitmap bitmap = BitmapFactory.decodeByteArray(picData, 0, picData.length);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            if (width < height) {
                // Portrait frames are stretched to exactly previewWidth by previewHeight; e.g. a
                // 480x640 decode with a 720x1280 preview scales by 1.5 and 2.0.
                matrix.postScale((float) fragment.previewWidth / width, (float) fragment.previewHeight / height);
            } else {
                // 横向帧先水平镜像，再按高度等比缩放
                float scale = (float) fragment.previewHeight / height;
                matrix.setScale(-1.0F, 1.0F);
                // Example: a 640x480 frame with previewHeight 720 scales by 1.5 both ways to a
                // mirrored 960x720 bitmap.
                matrix.postScale(scale, scale);
            }
            fragment.bgBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        // Runs even if decoding failed, in which case bgBitmap keeps its previous value.
        fragment.mergeBitmaps();
    }
}
