/*
 * Resolves files in the app's download folder and prepares an empty file there for a download.
 */
package storage

import android.content.Context
import android.net.Uri
import android.os.Environment
import okhttp3.ResponseBody
import java.io.File

/**
 * 下载文件存放在应用自己的下载目录（无需存储权限，FileProvider 的 download 路径）
 */
object StorageHelper {

    /** 下载目录中名为 fileName 的文件 */
    @JvmStatic
    fun downloadFile(context: Context, fileName: String): File {
        // getExternalFilesDir returns null when shared storage is unavailable, hence the Downloads
        // folder under internal files.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: File(context.filesDir, Environment.DIRECTORY_DOWNLOADS)
        dir.mkdirs()
        return File(dir, fileName)
    }

    /** 为下载内容新建（或覆盖）文件，返回可写入的 Uri */
    @JvmStatic
    fun createDownloadUri(body: ResponseBody, context: Context, fileName: String): Uri {
        val file = downloadFile(context, fileName)
        if (file.exists()) {
            file.delete()
        }
        // Deleting the old file first means createNewFile starts from an empty file.
        file.createNewFile()
        return Uri.fromFile(file)
    }
}
