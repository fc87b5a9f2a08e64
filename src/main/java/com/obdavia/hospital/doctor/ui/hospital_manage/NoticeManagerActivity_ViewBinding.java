/*
 * Binds NoticeManagerActivity's title bar, recycler and swipe layout fields to views found by id,
 * and clears those fields again in unbind. The one-argument constructor searches the activity's
 * decor view, and findRequiredViewAsType throws if a view is missing or is of the wrong type.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

/**
 * 说明:公告管理
 */

public class NoticeManagerActivity_ViewBinding implements Unbinder {
    private NoticeManagerActivity target;

    public NoticeManagerActivity_ViewBinding(NoticeManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoticeManagerActivity_ViewBinding(NoticeManagerActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NoticeManagerActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rv = null;
        target.swipeRefresh = null;
    }
}
