/*
 * Saves a bitmap to the device's photo storage on the IO dispatcher and returns a message for the
 * user; the bitmap is either passed in directly or downloaded from a URL. On API 29 and above the
 * bitmap is handed to AlbumSaver. Below that, it is flattened onto white and written as a
 * full-quality JPEG into DCIM/Camera under external storage, and the returned message ends with
 * that folder path. Both methods run the same steps once they have a bitmap.
 */
package com.gallerel.daonerbao.model

import album.AlbumSaver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Environment
import com.gallerel.daonerbao.base.BaseModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommonWebModel : BaseModel() {
    //保存32base的图片
    suspend fun saveBase64Photo(context: Context, bitmap: Bitmap): String {
        // Everything runs on the IO dispatcher because the file writes block; the string the
        // caller gets is the value of whichever if/else branch runs.
        return withContext(Dispatchers.IO) {
            var fileName: String
            // API level 29 is Android 10; below it the code writes straight into the shared
            // external storage path.
            if (Build.VERSION.SDK_INT >= 29) {
                AlbumSaver.saveBitmap(context, bitmap)
                "下载成功，请在相册中查看"
            } else {
                val timeStamp = System.currentTimeMillis()
                val sd = SimpleDateFormat("yyyyMMdd-HHmmss")
                val date = sd.format(Date(timeStamp))
                // The yyyyMMdd-HHmmss pattern has one-second resolution, so two saves within the
                // same second get the same name and the later FileOutputStream replaces the
                // earlier file.
                fileName = String.format("gallerel_%s.jpg", date)
                val appDir = File("${Environment.getExternalStorageDirectory().path}/DCIM/Camera/")
                // mkdir creates only the last folder of the path and is skipped when Camera
                // already exists.
                if (!appDir.exists()) {
                    appDir.mkdir()
                }
                val file = File("${Environment.getExternalStorageDirectory().path}/DCIM/Camera/${fileName}")
                // 在白色背景上重新绘制图片
                val bigBmp = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                // The copy is a mutable ARGB_8888 bitmap so a Canvas can draw into it; filling it
                // white and then drawing the original on top turns transparent pixels white,
                // because JPEG stores no alpha channel.
                val bigCanvas = Canvas(bigBmp)
                bigCanvas.drawColor(Color.WHITE)
                bigCanvas.drawBitmap(bitmap, 0f, 0f, null)
                // use closes the stream even if compress throws; quality 100 is the highest JPEG
                // setting.
                FileOutputStream(file).use { fos -> bigBmp.compress(Bitmap.CompressFormat.JPEG, 100, fos) }
                "下载成功" + "${Environment.getExternalStorageDirectory().path}/DCIM/Camera/"
            }
        }
    }

    suspend fun savePhoto(context: Context, url: String): String {
        return withContext(Dispatchers.IO) {
            val url: URL = URL(url)
            // A failure in openStream propagates as an exception; decodeStream returns null for
            // data it cannot decode, and that null becomes an IOException so the caller sees a
            // failure instead of a null bitmap.
            val bitmap = url.openStream().use { BitmapFactory.decodeStream(it) } ?: throw IOException("保存失败")
            var fileName: String
            // From here on the steps match saveBase64Photo.
            if (Build.VERSION.SDK_INT >= 29) {
                AlbumSaver.saveBitmap(context, bitmap)
                "下载成功，请在相册中查看"
            } else {
                val timeStamp = System.currentTimeMillis()
                val sd = SimpleDateFormat("yyyyMMdd-HHmmss")
                val date = sd.format(Date(timeStamp))
                fileName = String.format("gallerel_%s.jpg", date)
                val appDir = File("${Environment.getExternalStorageDirectory().path}/DCIM/Camera/")
                if (!appDir.exists()) {
                    appDir.mkdir()
                }
                val file = File("${Environment.getExternalStorageDirectory().path}/DCIM/Camera/${fileName}")
                // 在白色背景上重新绘制图片
                val bigBmp = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                val bigCanvas = Canvas(bigBmp)
                bigCanvas.drawColor(Color.WHITE)
                bigCanvas.drawBitmap(bitmap, 0f, 0f, null)
                FileOutputStream(file).use { fos -> bigBmp.compress(Bitmap.CompressFormat.JPEG, 100, fos) }
                "下载成功" + "${Environment.getExternalStorageDirectory().path}/DCIM/Camera/"
            }
        }
    }
}
