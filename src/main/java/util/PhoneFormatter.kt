package util

import android.graphics.drawable.GradientDrawable

object PhoneFormatter {

    /** 渐变背景：colors 按 orientation 方向过渡，radius 为圆角 */
    @JvmStatic
    fun gradientDrawable(colors: IntArray, radius: Float, orientation: GradientDrawable.Orientation): GradientDrawable =
        GradientDrawable(orientation, colors).apply { cornerRadius = radius }
}
