package refresh.listener;

/**
 * 状态监听器
 * State listener
 */
public interface StateListener {
    /**
     * 开始
     */
    void onPullStart();

    /**
     * 刷新完成回调
     */
    void onRefreshComplete();

    /**
     * 加载开始
     */
    void onLoadStart();

    /**
     * 加载结束
     */
    void onLoadEnd();

    /**
     * 拖动
     */
    void onDrag();

    /**
     * 释放
     */
    void onRelease();

    /**
     * 加载完成回调
     */
    void onLoadComplete();

    /**
     * 重置
     */
    void onIdle();

    /**
     * Error callback; StateListenerAdapter maps it to state 8.
     */
    void onError();
}
