/*
 * Reads this package's own versionCode. PackageInfoCompat returns it as a long on every API level,
 * and it is narrowed to Int here.
 */
package utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object AppUtils {

    /** 当前安装的版本号（versionCode） */
    @JvmStatic
    fun getVersionCode(context: Context): Int {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return PackageInfoCompat.getLongVersionCode(info).toInt()
    }
}
