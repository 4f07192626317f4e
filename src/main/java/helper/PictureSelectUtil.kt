package helper

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 用 PictureSelector 拍照或从相册选图，结果交给 PictureResultCallback
 */
object PictureSelectUtil {

    @JvmStatic
    fun openCamera(activity: FragmentActivity, callback: PictureResultCallback, maxSelectCount: Int) {
        PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
            .forResult(ResultListener(callback))
    }

    @JvmStatic
    fun openGallery(activity: FragmentActivity, callback: PictureResultCallback, maxSelectCount: Int) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine)
            .setMaxSelectNum(maxSelectCount)
            .forResult(ResultListener(callback))
    }

    private class ResultListener(private val callback: PictureResultCallback) :
        OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            callback.onResult(result?.let { ArrayList<LocalMedia?>(it) })
        }

        override fun onCancel() {
            callback.onResult(null)
        }
    }

    /** 相册列表里的图片用 Glide 加载 */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }
}
