/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (an SDK that no registry serves): the layout as its
 * listeners see it. Written from the app's callers.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout finishRefresh();
}
