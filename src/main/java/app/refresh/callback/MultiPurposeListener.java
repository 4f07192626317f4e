package app.refresh.callback;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import refresh.kernel.RefreshLoadMore;

/**
 * 组合监听器
 */
public interface MultiPurposeListener extends RefreshStartListener, LayoutAttachListener, StateChangeListener {

    /**
     * Header 移动时的回调
     *
     * @param header       顶部的Header样式对象
     * @param isDragging   是否正在拖动
     */
    void onHeaderMoved(RefreshLoadMore header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    /**
     * Header 结束时的回调
     *
     * @param header       顶部的Header样式对象
     * @param isSuccess    是否为成功状态
     */
    void onHeaderFinish(RefreshLoadMore header, boolean isSuccess);

    /**
     * Footer 结束时的回调
     *
     * @param footer    底部的Footer样式对象
     * @param isSuccess 是否为成功状态
     */
    void onFooterFinish(RefreshFooter footer, boolean isSuccess);

    /**
     * Header 开始时的回调
     *
     * @param header       顶部的Header样式对象
     */
    void onHeaderStart(RefreshLoadMore header, int headerHeight, int maxDragHeight);

    /**
     * Footer 开始时的回调
     *
     * @param footer       底部的Footer样式对象
     */
    void onFooterMoving(RefreshFooter footer, int footerHeight, int maxDragHeight);

    /**
     * Footer 移动时的回调
     *
     * @param footer       底部的Footer样式对象
     * @param isDragging   是否正在拖动
     */
    void onFooterMoved(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight);

    /**
     * Header 松开时的回调
     *
     * @param header       顶部的Header样式对象
     */
    void onHeaderReleased(RefreshLoadMore header, int headerHeight, int maxDragHeight);

    /**
     * Footer 松开时的回调
     *
     * @param footer       底部的Footer样式对象
     */
    void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight);

}
