/*
 * Callback interface for the initial setup of a RefreshLayout, given a non-null context and the
 * layout.
 */
package app.refresh.callback;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 初始回调
 */
public interface ViewInitializer {
    void initLayout(@NonNull Context context, @NonNull RefreshLayout layout);
}
