// Stand-in for Huawei's scan kit (com.huawei.hms:scan, not served): the scanning view. No camera feed
// here; a picture handed to scan() is decoded with zxing and a found code goes to the result callback
// while the view is resumed.
package com.huawei.hms.hmsscankit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.widget.FrameLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase

class RemoteView private constructor(context: Context, private val formats: Int) : FrameLayout(context) {

    fun interface OnResultCallback {
        fun onResult(result: Array<HmsScan>)
    }

    class Builder {
        private var context: Context? = null
        private var formats = 0

        fun setContext(context: Context) = apply { this.context = context }

        fun setBoundingBox(rect: Rect) = this

        fun setFormat(vararg types: Int) = apply { formats = types.fold(0) { acc, t -> acc or t } }

        fun build() = RemoteView(context!!, formats)
    }

    private var callback: OnResultCallback? = null
    private var resumed = false

    fun setOnResultCallback(callback: OnResultCallback) {
        this.callback = callback
    }

    /** Decodes a code in the picture; a found one goes to the callback. */
    fun scan(bitmap: Bitmap) {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val wanted = HmsScanBase.FORMATS.filterKeys { formats == 0 || formats and it != 0 }
        val hints = mapOf(
            DecodeHintType.POSSIBLE_FORMATS to wanted.values.toList(),
            DecodeHintType.TRY_HARDER to true
        )
        val result = try {
            MultiFormatReader().decode(
                BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))), hints
            )
        } catch (e: NotFoundException) {
            return
        }
        val type = wanted.entries.first { it.value == result.barcodeFormat }.key
        if (resumed) {
            callback?.onResult(arrayOf(HmsScan(result.text, type)))
        }
    }

    fun onCreate(savedInstanceState: Bundle?) {}
    fun onStart() {}
    fun onResume() { resumed = true }
    fun onPause() { resumed = false }
    fun onStop() {}
    fun onDestroy() { callback = null }
}
