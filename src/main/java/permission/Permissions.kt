/*
 * Asks Android for runtime permissions and reports the outcome through a PermissionCallback.
 * request first filters out what is already granted, and if nothing is missing the callback gets
 * the full list with all set to true. Otherwise it launches the system dialog for only the missing
 * permissions, and answer splits the asked list into granted and denied.
 */
package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runtime permissions: what is granted already is answered at once; the rest is asked of the user
 * when [request] is given an activity, else counted as denied.
 */
object Permissions {
    /**
     * Gives each registration a unique key, so overlapping requests never replace each other's
     * launcher.
     */
    private val nextKey = AtomicInteger()

    fun request(context: Context, callback: PermissionCallback, vararg permissions: String) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.onGranted(permissions.toList(), true)
            return
        }
        if (context !is ComponentActivity) {
            answer(null, callback, permissions.toList(), missing)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // The key-based register is not tied to a lifecycle, so the launcher unregisters itself
        // once its result arrives.
        launcher = context.activityResultRegistry.register(
            "permission.Permissions#" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // A permission that is absent from the result or mapped to false counts as denied.
            answer(context, callback, permissions.toList(), missing.filter { result[it] != true })
        }
        launcher.launch(missing.toTypedArray())
    }

    private fun answer(activity: ComponentActivity?, callback: PermissionCallback, asked: List<String>, denied: List<String>) {
        // Example: asked [CAMERA, MIC] and denied [MIC] gives onGranted([CAMERA], false), then
        // onDenied([MIC], never).
        val granted = asked - denied.toSet()
        if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
        if (denied.isNotEmpty()) {
            // Without an activity the rationale check cannot run, so never stays false; with one,
            // any denied permission showing no rationale sets it.
            val never = activity != null && denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            callback.onDenied(denied, never)
        }
    }
}
