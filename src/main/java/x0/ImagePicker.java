/*
 * Offers two paths over PictureSelector. An instance runs the single-photo album flow through
 * activity results: open launches with the instance's request code, the host forwards
 * onActivityResult, and the file is copied and handed on as a file Uri. The static openCamera and
 * openGallery take PictureSelector's own callback instead, using the shared LUBAN compressor and
 * GLIDE loader, so nothing has to be forwarded.
 */
package x0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.bluetooth.ImageCache;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * The app's photo picker, over PictureSelector. An instance picks one photo from the album for
 * its request code: the screen passes its onActivityResult on, and the photo is copied into
 * ImageCache.imageFile before the callback's onSuccess. openCamera (one photo) and openGallery
 * (up to maxSelectCount) compress with Luban and hand the photos to the listener, or null when the
 * person cancels.
 */
public class ImagePicker {

    /**
     * Only onSuccess must be written. onFailure falls through to onError unless overridden, so a
     * caller that handles onError alone still hears of failures.
     */
    public interface Callback {
        void onSuccess(Uri uri);

        default void onError(String msg) {
        }

        default void onFailure(String msg) {
            onError(msg);
        }
    }

    public interface OnPictureResultListener {
        void onResult(ArrayList<LocalMedia> result);
    }

    private final Activity activity;
    private final int requestCode;
    private final Callback callback;

    public ImagePicker(Activity activity, int requestCode, Callback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    /**
     * Opens the album only, for one image, with no camera tile. The result returns to the host's
     * onActivityResult under requestCode, not to a listener.
     */
    public void open() {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GLIDE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .forResult(requestCode);
    }

    public void start() {
        open();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, a cancellation and a missing Intent all return without calling the
        // callback.
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
        // An OK result with no media reports a failure rather than copying anything.
        if (result.isEmpty() || result.get(0) == null) {
            callback.onFailure("未获取到图片");
            return;
        }
        File target = ImageCache.INSTANCE.getImageFile();
        String path = result.get(0).getAvailablePath();
        // Both streams close when the block ends, even on error. A null stream from
        // openInputStream fails at in.read with a NullPointerException, which the catch reports
        // the same way as an I/O error.
        try (InputStream in = path.startsWith("content://")
                ? activity.getContentResolver().openInputStream(Uri.parse(path))
                : new FileInputStream(path);
             OutputStream out = new FileOutputStream(target)) {
            // Copies in 8 KiB chunks until read returns -1; a 20,000-byte file is written as 8192,
            // 8192 and 3616 bytes.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            callback.onFailure("图片读取失败");
            return;
        }
        // Reached only after the whole copy, so the Uri names the complete cached copy.
        callback.onSuccess(Uri.fromFile(target));
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Captures from the camera, compressed by LUBAN, and delivers through PictureSelector's
     * callback rather than onActivityResult.
     */
    public static void openCamera(Activity activity, OnPictureResultListener listener, int maxSelectCount) {
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(LUBAN)
                .forResult(results(listener));
    }

    /**
     * Picks up to maxSelectCount images from the album, with thumbnails through GLIDE, each
     * compressed by LUBAN before the listener gets it.
     */
    public static void openGallery(Activity activity, OnPictureResultListener listener, int maxSelectCount) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GLIDE)
                .setMaxSelectNum(maxSelectCount)
                .isDisplayCamera(false)
                .setCompressEngine(LUBAN)
                .forResult(results(listener));
    }

    /**
     * A result passes through unchanged and a cancel becomes onResult(null), so listeners must
     * check for null.
     */
    private static OnResultCallbackListener<LocalMedia> results(OnPictureResultListener listener) {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                listener.onResult(result);
            }

            @Override
            public void onCancel() {
                listener.onResult(null);
            }
        };
    }

    /**
     * Compression shared by both static flows: Luban compresses the source, and the call gets the
     * source with the compressed file's absolute path, or with null when Luban reports an error.
     */
    private static final CompressFileEngine LUBAN = (context, source, call) ->
        Luban.with(context).load(source)
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        call.onCallback(source, compressFile.getAbsolutePath());
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        call.onCallback(source, null);
                    }
                }).launch();

    /** Album thumbnails and previews through Glide. */
    private static final ImageEngine GLIDE = new ImageEngine() {
        // Each request is bound to the given context. Sized previews are capped by override, and
        // album covers and grid cells are center-cropped.
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        // Pauses and resumes every Glide request of that context, not only the picker's.
        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    };
}
