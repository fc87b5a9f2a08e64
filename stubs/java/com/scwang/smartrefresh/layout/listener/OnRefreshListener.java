/*
 * Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (an SDK that no registry serves): told when the user
 * pulls the layout down.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshlayout);
}
