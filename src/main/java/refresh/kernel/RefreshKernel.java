package refresh.kernel;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Control surface passed to content through RefreshContent.setupWith; the setters return the
 * kernel so calls can be chained.
 */
public interface RefreshKernel {
    /**
     * 固定 Header
     * Fix Header
     *
     * @param header   Header 组件
     * @return RefreshKernel
     */
    RefreshKernel setRefreshHeader(@NonNull RefreshComponent header, boolean isFixed);

    /**
     * 固定 Footer
     * Fix Footer
     *
     * @param footer   Footer 组件
     * @return RefreshKernel
     */
    RefreshKernel setRefreshFooter(@NonNull RefreshComponent footer, int offset);

    /**
     *  关闭加载
     * Off Load
     */
    RefreshKernel closeLoading();

    /**
     * 创建一个到达目标Spinner的值动画
     * @param spinner Height Or Offset
     * @return ValueAnimator
     */
    ValueAnimator animateTo(int spinner);

    /**
     * Refresh获取刷新布局
     * Refresh Get the Refresh layout
     *
     * @return RefreshLayout
     */
    @NonNull
    RefreshLayout getLayout();

    /**
     * 设置刷新状态
     * Set refresh state
     *
     * @param state {@link RefreshState}
     * @return Kernel
     */
    RefreshKernel setState(@NonNull RefreshState state);

    /**
     * Sets the loading delay; returns this kernel for chaining like the other setters, with
     * ignoreLoading passed through to the implementation.
     */
    RefreshKernel setLoadingDelay(int delay, boolean ignoreLoading);
}
