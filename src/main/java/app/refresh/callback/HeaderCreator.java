/*
 * Factory interface that builds a non-null header, typed as RefreshLoadMore, from a context and
 * its RefreshLayout.
 */
package app.refresh.callback;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import refresh.kernel.RefreshLoadMore;

/**
 * 创建Header
 */
public interface HeaderCreator {
    @NonNull
    RefreshLoadMore createHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
