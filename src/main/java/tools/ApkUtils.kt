/*
 * Opens the system installer for an APK that StorageHelper saved under the given name.
 */
package tools

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import storage.StorageHelper

/**
 * 把下载好的安装包交给系统安装器
 */
object ApkUtils {

    @JvmStatic
    fun installApk(context: Context, fileName: String) {
        val file = StorageHelper.downloadFile(context, fileName)
        // A FileProvider content Uri plus the read grant lets the installer open a file in
        // app-private storage. The authority must match the provider declared for this package.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
