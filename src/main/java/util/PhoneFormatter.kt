/*
 * Stateless helpers for screens: masking a phone for display, dp to pixels by the system density,
 * hiding the soft keyboard and building a rounded gradient. @JvmStatic lets Java call them without
 * INSTANCE.
 */
package util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager

object PhoneFormatter {

    /** The phone as shown on screen: 11 digits masked in the middle ("138****0000"), others as they are. */
    @JvmStatic
    fun format(phone: String?): String {
        val digits = phone.orEmpty().replace(" ", "")
        // Spaces are removed first, so "138 0000 0000" becomes 13800000000 and shows as
        // "138****0000". Ten digits come back unmasked, and null comes back as an empty string.
        return if (digits.length == 11) digits.take(3) + "****" + digits.takeLast(4) else digits
    }

    @JvmStatic
    fun formatPhone(phone: String?): String = format(phone)

    @JvmStatic
    fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** 渐变背景：colors 按 orientation 方向过渡，radius 为圆角 */
    @JvmStatic
    fun gradientDrawable(colors: IntArray, radius: Float, orientation: GradientDrawable.Orientation): GradientDrawable =
        GradientDrawable(orientation, colors).apply { cornerRadius = radius }
}
