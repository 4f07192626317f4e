package refresh.listener;

/**
 * 状态查询
 * State query
 */
public interface StateQuery {

    /**
     * 是否锁定视图
     * Whether to lock the view
     *
     * @return 是否锁定
     */
    boolean isLocked();

    /**
     * 是否正在加载更多
     * Has it been loaded more?
     *
     * @return 是否正在加载更多
     */
    boolean isLoadingMore();

    /**
     * 是否支持刷新
     * Whether to support refresh
     *
     * @return 是否支持刷新
     */
    boolean canRefresh();

    /**
     * 是否支持加载更多
     * Whether to support loading more
     *
     * @return 是否支持
     */
    boolean canLoadMore();
}
