package helper

import com.luck.picture.lib.entity.LocalMedia

/** 拍照/相册选择的结果；取消时为 null */
interface PictureResultCallback {
    fun onResult(result: ArrayList<LocalMedia?>?)
}
