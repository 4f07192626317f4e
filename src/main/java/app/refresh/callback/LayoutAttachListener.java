package app.refresh.callback;

import androidx.annotation.NonNull;

import refresh.kernel.RefreshLayout;

/**
 * 布局view被附加到layout时的回调
 */
public interface LayoutAttachListener {

    /**
     * Receives the non-null layout the view has just been attached to.
     */
    void onAttachLayout(@NonNull RefreshLayout refreshLayout);
}
