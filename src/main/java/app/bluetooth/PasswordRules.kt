package app.bluetooth

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Environment
import android.view.View
import com.gallerel.daonerbao.MyApp
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The password rules of the account screens, and the photo files of the card camera. */
object PasswordRules {
    private val chinese = Regex("[\\u4e00-\\u9fa5]")

    fun containsChinese(str: String?): Boolean = str != null && chinese.containsMatchIn(str)

    /** At least one letter and one digit. */
    fun hasLettersAndDigits(str: String?): Boolean =
        str != null && str.any { it in 'a'..'z' || it in 'A'..'Z' } && str.any { it in '0'..'9' }

    fun hasDigitAndLetter(str: String?): Boolean = hasLettersAndDigits(str)

    /** A new photo file (not created yet) in the app's pictures folder. */
    fun createImageFile(): File {
        val dir = MyApp.context().getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: MyApp.context().filesDir
        dir.mkdirs()
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())
        return File(dir, "IMG_$stamp.jpg")
    }

    /** The view's position on the screen: x, y. */
    fun getViewLocation(view: View): IntArray = IntArray(2).also { view.getLocationOnScreen(it) }

    /**
     * Cuts a part of the photo at [srcPath] into a JPEG at [dstPath]. [area] is in screen pixels;
     * the photo is taken to span the screen's width. Returns false when the photo can't be read or
     * written.
     */
    fun cropImage(context: Context, srcPath: String?, dstPath: String, area: Rect, deleteSource: Boolean): Boolean {
        val source = srcPath?.let { BitmapFactory.decodeFile(it) } ?: return false
        val scale = source.width.toFloat() / context.resources.displayMetrics.widthPixels
        val left = (area.left * scale).toInt().coerceIn(0, source.width - 1)
        val top = (area.top * scale).toInt().coerceIn(0, source.height - 1)
        val width = (area.width() * scale).toInt().coerceIn(1, source.width - left)
        val height = (area.height() * scale).toInt().coerceIn(1, source.height - top)
        val cropped = Bitmap.createBitmap(source, left, top, width, height)
        val written = try {
            FileOutputStream(dstPath).use { cropped.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (e: java.io.IOException) {
            false
        }
        if (written && deleteSource) deleteFile(srcPath)
        return written
    }

    /** Deletes the file (or folder) at [path]; true when it is gone. */
    fun deleteFile(path: String?): Boolean {
        val file = File(path ?: return false)
        return !file.exists() || file.deleteRecursively()
    }
}
