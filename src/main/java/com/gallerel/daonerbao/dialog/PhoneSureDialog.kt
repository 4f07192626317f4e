/*
 * Shows a centred confirmation that cannot be cancelled, with the hotline number and hours. Only
 * the ok button leads anywhere, through onCall, and the number is not passed to it, so the caller
 * dials it itself.
 */
package com.gallerel.daonerbao.dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.gallerel.daonerbao.R
import com.gallerel.mybase.tdialog.TDialog

/**
 * Asks before calling the service hotline: shows the number and the service hours; the ok button runs
 * [onCall] after the dialog closes, "cancel" only closes it.
 */
object PhoneSureDialog {

    fun show(context: Context, fragmentManager: FragmentManager, time: String, phone: String, onCall: () -> Unit): TDialog =
        TDialog.Builder(fragmentManager)
            .setLayoutRes(R.layout.dialog_phone_sure)
            .setScreenWidthAspect(context, 0.8f)
            .setGravity(Gravity.CENTER)
            .setDimAmount(0.6f)
            .setCancelableOutside(false)
            .setOnBindViewListener { holder ->
                holder.rootView.findViewById<TextView>(R.id.tv_phone)?.text = phone
                // With ?. a text stays unset when the layout lacks that view, instead of throwing.
                holder.rootView.findViewById<TextView>(R.id.tv_time)?.text = time
            }
            .addOnClickListener(R.id.tv_cancle, R.id.tv_ok)
            .setOnViewClickListener { _, view, dialog ->
                dialog.dismiss()
                // The dialog is already dismissed in either case; tv_cancle ends here with nothing
                // else run.
                if (view.id == R.id.tv_ok) onCall()
            }
            .create()
            .show()
}
