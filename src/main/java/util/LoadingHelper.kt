/*
 * Keeps at most one loading dialog for the whole app through a single shared instance.
 */
package util

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.gallerel.daonerbao.R

/** The one loading dialog (layout "loading") shown over the current screen; taps can't close it. */
class LoadingHelper private constructor() {
    private var dialog: Dialog? = null

    fun show(activity: Activity) {
        // Showing again over the same activity keeps the current dialog; for any other activity,
        // the old dialog is closed and a new one is built.
        if (dialog?.ownerActivity === activity && dialog?.isShowing == true) return
        dismiss()
        dialog = Dialog(activity).apply {
            setOwnerActivity(activity)
            setContentView(R.layout.loading)
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun dismiss() {
        // A dialog whose activity is already destroyed is not dismissed, only dropped.
        dialog?.let { if (it.isShowing && it.ownerActivity?.isDestroyed != true) it.dismiss() }
        dialog = null
    }

    companion object {
        private val helper = LoadingHelper()

        @JvmStatic
        fun getInstance(): LoadingHelper? = helper

        @JvmStatic
        fun instance(): LoadingHelper? = helper
    }
}
