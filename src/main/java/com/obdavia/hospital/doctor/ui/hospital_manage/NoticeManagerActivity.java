/*
 * Shows a hospital's released notices in a pull-to-refresh list, opens a detail screen when a row
 * is tapped, and opens a web form for publishing when the title bar's right button is pressed.
 * ReleasingNoticePresenter loads notices for the hospital id of the cached LoginInfo and calls
 * back showNotices, which refills the one notices list that NoticeAdapter was built on, so the
 * adapter only needs a change notification. A load is requested on every onResume, and the swipe
 * gesture and the recycler's pullToRefresh hook request the same load. A deletion is sent to the
 * presenter with the row's list position, and onNoticeDeleted removes that position from the local
 * list.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.ReleasingNotice;
import com.obdavia.hospital.core.presenter.hospital_manage.ReleasingNoticePresenter;
import com.obdavia.hospital.core.view.hospital_manage.ReleasingNoticeListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.manage.NoticeAdapter;
import com.obdavia.hospital.doctor.ui.web.WebActivity;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:公告管理
 */

public class NoticeManagerActivity extends BaseActivity implements ReleasingNoticeListView {

    /**
     * Created in initView and released in onDestroy.
     */
    private ReleasingNoticePresenter presenter;
    private LoginInfo loginInfo;

    @BindView(R.id.rv) ZRecyclerView rv;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.title_bar)
    Titlebar titleBar;

    /**
     * Backing list shared with the adapter: it is changed in place and never replaced, so the
     * adapter always sees the same object.
     */
    List<ReleasingNotice> notices;
    private NoticeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_manager);
        // Binding must follow setContentView so that the annotated views exist when initView uses
        // them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        presenter=new ReleasingNoticePresenter(this);
        // Every load call reads getHospitalId from this value, so it has to be set before any
        // refresh or resume callback fires.
        loginInfo = mCacheUtils.get(LoginInfo.class);
        notices=new ArrayList<>();
        titleBar.setOnTitleBarListener(this);

        adapter=new NoticeAdapter(notices,mContext);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadReleasingNotices(loginInfo.getHospitalId());
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        View view= findViewById(R.id.empty_view);
        rv.setEmptyView(view);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The adapter position is used directly as an index into notices, so adapter rows
                // must match this list one to one.
                ReleasingNotice notice = notices.get(holder.getAdapterPosition());
                Bundle bundle=new Bundle();
                // The whole notice goes to the detail screen under "BUNDLE_RELEASING_NOTICE", so
                // ReleasingNotice has to stay Serializable.
                bundle.putSerializable("BUNDLE_RELEASING_NOTICE",notice);
                go(ReleasingNoticeDetailActivity.class,bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipe) {
                super.pullToRefresh(recyclerView, swipe);

                presenter.loadReleasingNotices(loginInfo.getHospitalId());
            }

            @Override
            public void onItemLongClick(final RecyclerView.ViewHolder holder) {
                super.onItemLongClick(holder);

                ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                confirmDialog.setTitleText("提示");
                confirmDialog.setInfoText("是否删除该公告?");
                confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onSure() {
                        // The position is read when the user confirms, not when the long press
                        // started, and the same value comes back in onNoticeDeleted.
                        int position = holder.getAdapterPosition();
                        ReleasingNotice notice = notices.get(position);
                        presenter.deleteReleasingNotices(notice.id,position);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here also covers the first display after onCreate and each return from the
        // detail or publish screens.
        presenter.loadReleasingNotices(loginInfo.getHospitalId());
    }


    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();


        // The publish form address carries this hospital's id as a query parameter.
        String url= "http://admin.hospital.example/a/slideshow/slideshowProfile/mobileForm?hospitalId="+loginInfo.getHospitalId()+"&showflag=2";
        Bundle bundle=new Bundle();
        bundle.putString("BUNDLE_TITLE", "发布公告");
        bundle.putString("BUNDLE_URL",url);
        bundle.putBoolean("IS_HIDE_SHARE",true);
        go(WebActivity.class,bundle);
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void showNotices(List<ReleasingNotice> notices) {
        // The list is cleared and refilled rather than reassigned, because the adapter holds a
        // reference to this list.
        this.notices.clear();
        this.notices.addAll(notices);
        adapter.notifyDataSetChanged();
    }



    @Override
    public void showLoadingState() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showNoticeError(String error) {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void onNoticeDeleted(int position) {
        toast("删除成功");

        // Removes by index with remove(int), using the position that was handed to
        // deleteReleasingNotices.
        notices.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter!=null)
            presenter.onDestroy();
    }
}
