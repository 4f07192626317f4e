/*
 * Shows a centred two-button dialog through the given fragment manager and reports which button
 * closed it. show builds a TDialog at 80% of the screen width and fills the four texts once the
 * dialog's view is created. It sends both buttons to one click handler. showDialog and showConfirm
 * only forward to show.
 */
package com.gallerel.daonerbao.dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.gallerel.daonerbao.R
import com.gallerel.mybase.tdialog.TDialog

/**
 * Two-button dialog: a title, a message, a cancel and an ok button. The callback gets "ok" or
 * "cancel" after the dialog closes.
 */
object CommonDialog {

    /**
     * Returns the dialog already shown. setCancelableOutside(false) also turns off cancelling, so
     * outside taps and the back key cannot close it, and the callback fires once, from a button.
     */
    fun show(
        context: Context, fragmentManager: FragmentManager, title: String, content: String,
        cancelText: String, okText: String, callback: (String) -> Unit
    ): TDialog = TDialog.Builder(fragmentManager)
        .setLayoutRes(R.layout.dialog_common)
        .setScreenWidthAspect(context, 0.8f)
        .setGravity(Gravity.CENTER)
        .setDimAmount(0.6f)
        .setCancelableOutside(false)
        .setOnBindViewListener { holder ->
            holder.rootView.findViewById<TextView>(R.id.tv_title_dialog)?.text = title
            holder.rootView.findViewById<TextView>(R.id.tv_content)?.text = content
            holder.rootView.findViewById<TextView>(R.id.tv_cancle)?.text = cancelText
            holder.rootView.findViewById<TextView>(R.id.tv_ok)?.text = okText
        }
        .addOnClickListener(R.id.tv_cancle, R.id.tv_ok)
        .setOnViewClickListener { _, view, dialog ->
            dialog.dismiss()
            // Only the two wired ids reach this handler, so tv_cancle always yields "cancel".
            callback(if (view.id == R.id.tv_ok) "ok" else "cancel")
        }
        .create()
        .show()

    fun showDialog(
        context: Context, fragmentManager: FragmentManager, title: String, content: String,
        cancelText: String, okText: String, callback: (String) -> Unit
    ) = show(context, fragmentManager, title, content, cancelText, okText, callback)

    fun showConfirm(
        context: Context, fragmentManager: FragmentManager, title: String, content: String,
        cancelText: String, okText: String, callback: (String) -> Unit
    ) = show(context, fragmentManager, title, content, cancelText, okText, callback)
}
