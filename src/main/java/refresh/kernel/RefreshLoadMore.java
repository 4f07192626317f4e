package refresh.kernel;

import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.api.RefreshComponent;

/**
 * 刷新Footer
 * Refresh Footer
 */
public interface RefreshLoadMore extends RefreshComponent {
    /**
     * 已经没有更多的数据
     * No more data
     *
     * @param noMoreData True or false
     * @return 是否支持该状态
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
