package refresh.kernel;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

/**
 * 刷新内容
 * Refresh content
 */
public interface RefreshContent {

    /**
     * Registers the callback that receives this content's events.
     */
    void setListener(ScrollBoundaryDecider listener);

    /**
     * 获取作为Content 的 View
     * Get the View as Content
     */
    @NonNull
    View getView();

    /**
     * 获取内容View
     * Get the Content View
     */
    @NonNull
    View getFixedView();

    /**
     * 移动尺寸
     * Move size
     *
     * @param offset 尺寸数量
     */
    void onMove(int offset, int headerOffset, int bottomOffset);

    /**
     * Content View 是否可刷新或者加载更多
     */
    boolean isEnabled();

    /**
     * 是否回弹动画中
     * it is being rebounded
     */
    boolean isScrolling();

    /**
     * Builds the per-frame listener for a spinner animation; swipingSpinner is the value supplied
     * by the caller when the animation is created.
     */
    ValueAnimator.AnimatorUpdateListener createAnimatorUpdater(int swipingSpinner);

    /**
     * 初始化
     *
     * @param kernel 事件触发与控制实现
     * @param header Header 视图
     * @param footer Footer 视图
     */
    void setupWith(RefreshKernel kernel, View header, View footer);

    /**
     * 禁用或启用 Scroll 效果.
     *
     * @param enabled 禁用或启用
     */
    void setEnableScroll(boolean enabled);

    /**
     * Hands raw touch events to the content.
     */
    void handleTouchEvent(MotionEvent ev);
}
