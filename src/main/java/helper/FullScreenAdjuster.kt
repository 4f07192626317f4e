/*
 * Listens to every global layout of the content's first child and, while a keyboard seems open,
 * sizes that child to the visible frame.
 */
package helper

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * 全屏（沉浸）页面弹出软键盘时，adjustResize 不起作用：
 * 按可见区域高度调整内容布局，让输入框不被键盘挡住
 */
class FullScreenAdjuster(activity: Activity) {
    private val content: View = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
    private var lastHeight = 0

    init {
        content.viewTreeObserver.addOnGlobalLayoutListener { adjust() }
    }

    private fun adjust() {
        val rect = Rect()
        content.getWindowVisibleDisplayFrame(rect)
        val visibleHeight = rect.bottom
        // Skipping an unchanged height stops a loop, since requestLayout sets off another global
        // layout.
        if (visibleHeight != lastHeight) {
            val total = content.rootView.height
            // 可见区域比整屏少四分之一以上时认为键盘弹出
            content.layoutParams.height =
                if (total - visibleHeight > total / 4) visibleHeight else FrameLayout.LayoutParams.MATCH_PARENT
            content.requestLayout()
            lastHeight = visibleHeight
        }
    }
}
