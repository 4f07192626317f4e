/*
 * setProgress and setProgressTextVisibility only store state and invalidate, and onDraw does the
 * layout each frame. Between the left and right padding it draws a 2dp filled bar up to the
 * progress point, then the percent text, then a grey bar to the end. The text's width is taken out
 * of the track first, so the text fits beside the bar at any progress.
 */
package com.gallerel.daonerbao.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 带百分比文字的水平进度条：已完成部分、进度文字、未完成部分
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class ProgressTextVisibility { Visible, Invisible }

    private val maxProgress = 100
    private var currentProgress = 0
    private var textVisible = true
    private val density = resources.displayMetrics.density
    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#4978FC") }
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#CCCCCC") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#4978FC")
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    fun setProgress(progress: Int) {
        // Out-of-range input is clamped: 150 shows 100%, and -5 shows 0%.
        currentProgress = progress.coerceIn(0, maxProgress)
        invalidate()
    }

    fun setProgressTextVisibility(visibility: ProgressTextVisibility) {
        textVisible = visibility == ProgressTextVisibility.Visible
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wanted height is the text's line height plus vertical padding. resolveSize keeps it
        // unless the parent's spec limits it, and the width is whatever size the parent offers.
        val wanted = (textPaint.descent() - textPaint.ascent()).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val centerY = height / 2f
        val barHeight = 2 * density
        val offset = 3 * density
        val text = "$currentProgress%"
        val textWidth = if (textVisible) textPaint.measureText(text) else 0f
        // Example: no padding, width 300, text width 30 and progress 50 give reachedEnd = 0 + 270
        // × 50 / 100 = 135.
        val reachedEnd = left + (right - left - textWidth) * currentProgress / maxProgress
        if (currentProgress > 0) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint)
        }
        var unreachedStart = reachedEnd
        if (textVisible) {
            // The 3dp gap before the text is left out at 0%, where no filled bar is drawn.
            val textStart = if (currentProgress > 0) reachedEnd + offset else reachedEnd
            // Subtracting half of descent plus ascent centres the glyphs vertically on centerY.
            canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
            unreachedStart = textStart + textWidth + offset
        }
        // At 100% with text shown, unreachedStart = right − textWidth + offset + textWidth +
        // offset, which is past right, so no grey bar is drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint)
        }
    }
}
