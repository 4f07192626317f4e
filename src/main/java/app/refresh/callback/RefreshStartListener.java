package app.refresh.callback;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 刷新监听
 */
public interface RefreshStartListener {
    /**
     * 刷新或加载操作开始了会触发该方法
     *
     * @param layout 刷新布局
     */
    void onRefreshStart(@NonNull RefreshLayout layout);
}
