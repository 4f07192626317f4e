/*
 * Callback interface that receives the non-null RefreshLayout a view has been attached to.
 */
package app.refresh.callback;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 布局view被附加到layout时的回调
 */
public interface LayoutAttachListener {

    void onAttachLayout(@NonNull RefreshLayout refreshLayout);
}
