/*
 * Encodes a preview frame as JPEG, optionally mirroring it first by swapping bytes in a copy, so
 * the caller's buffer is left untouched.
 */
package common;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

/**
 * Turns a camera preview frame into a JPEG.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * The preview frames' format: NV21, the camera's default.
     */
    public static int getFrameConfig() {
        return ImageFormat.NV21;
    }

    /**
     * JPEG (quality 90) of a frame of the given format and size; mirrored flips it left to right.
     */
    public static byte[] encodeFrame(int format, byte[] data, int width, int height, boolean mirrored) {
        byte[] frame = data;
        if (mirrored) {
            // NV21: each luma row reversed, then each row of V/U pairs reversed pair by pair
            frame = data.clone();
            // The luma plane is width*height bytes, one per pixel; pixel x of row y trades places
            // with width-1-x, and stopping at width/2 swaps each pair only once.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width / 2; x++) {
                    swap(frame, y * width + x, y * width + width - 1 - x);
                }
            }
            for (int y = 0; y < height / 2; y++) {
                // Chroma rows start after the luma plane; there are height/2 of them, each width
                // bytes of V,U pairs.
                int row = width * height + y * width;
                for (int x = 0; x < width / 4; x++) {
                    // Example with width 8: pairs sit at 0, 2, 4 and 6; x=0 swaps bytes 0 with 6
                    // and 1 with 7, and x=1 swaps 2 with 4 and 3 with 5, so V and U keep their
                    // order within each pair.
                    swap(frame, row + 2 * x, row + width - 2 - 2 * x);
                    swap(frame, row + 2 * x + 1, row + width - 1 - 2 * x);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The crop covers the whole frame; strides are null, so rows are read as tightly packed.
        new YuvImage(frame, format, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, out);
        return out.toByteArray();
    }

    private static void swap(byte[] a, int i, int j) {
        byte t = a[i];
        a[i] = a[j];
        a[j] = t;
    }
}
