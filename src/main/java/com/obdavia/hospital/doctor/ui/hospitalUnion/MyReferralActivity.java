/*
 * Lists the logged-in doctor's referral forms page by page, with pull-to-refresh and load-more.
 * initView builds the presenter, adapter and listeners and then requests page 1. The presenter
 * reports back through MyReferralView: a fresh load replaces the list and a further page is
 * appended to it. The page counter and the loadingMore flag are shared between the scroll
 * callbacks and showError, so that a failed page can be requested again.
 */
package com.obdavia.hospital.doctor.ui.hospitalUnion;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.PatientReferral;
import com.obdavia.hospital.core.presenter.hospitalUnion.PatientReferralsPresenter;
import com.obdavia.hospital.core.view.hospitalUnion.MyReferralView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

//我的转诊单
public class MyReferralActivity extends BaseActivity implements MyReferralView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private ReferralListAdapter adapter;
    private List<PatientReferral> referrals;
    private PatientReferralsPresenter presenter;
    private LoginInfo loginInfo;
    /**
     * One-based number of the last page requested; either refresh path resets it to 1.
     */
    private int page = 1;
    /**
     * True while a load-more request is outstanding; tells showError whether page was advanced and
     * must be stepped back.
     */
    private boolean loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_referral);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
       presenter=new PatientReferralsPresenter(this);
       titleBar.setOnTitleBarListener(this);

       referrals=new ArrayList<>();
       loginInfo = mCacheUtils.get(LoginInfo.class);

       swipeRefresh.setColorSchemeResources(R.color.colorAccent);
       // Both this SwipeRefreshLayout gesture and ZRecyclerView's pullToRefresh below restart at
       // page 1, so either refresh path reloads from the start.
       swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
           @Override
           public void onRefresh() {
               page = 1;
               presenter.getPatientReferrals(loginInfo.doctorId,page);
           }
       });

       rv.setLayoutManager(new LinearLayoutManager(mContext));
       adapter=new ReferralListAdapter(referrals,mContext,loginInfo);

       rv.setAdapter(adapter);
       View empty = findViewById(R.id.empty_view);
       rv.setEmptyView(empty);

       rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
           @Override
           public void onItemClick(RecyclerView.ViewHolder viewHolder) {
               super.onItemClick(viewHolder);

           }

           @Override
           public void pullToRefresh(RecyclerView rv, SwipeRefreshLayout swipeRefreshLayout) {
               super.pullToRefresh(rv, swipeRefreshLayout);
               page = 1;
               presenter.getPatientReferrals(loginInfo.doctorId,page);
           }

           @Override
           public void loadMore() {
               super.loadMore();
               // page is advanced before the request and is stepped back in showError if the
               // request fails.
               page++;
               loadingMore = true;
               presenter.getPatientReferrals(loginInfo.doctorId,page);
           }
       });

        presenter.getPatientReferrals(loginInfo.doctorId,page);


    }

    @Override
    public void showError(String text) {
        // Example: if page 3 fails while loading more, page drops to 2 and the next loadMore asks
        // for 3 again. A failed refresh leaves page at 1, and the lower bound keeps it from
        // reaching 0.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        toast(text);
    }

    @Override
    public void getMyReferralSuccess(List<PatientReferral> list) {
     // First-page result: replaces all rows, so a refresh does not duplicate earlier entries.
     referrals.clear();
     referrals.addAll(list);
     adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMyReferralSuccess(List<PatientReferral> list) {
        loadingMore = false;
        // Further-page result: appended after the rows already shown.
        referrals.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress(String msg) {
         // Loading progress is shown as the swipe-refresh spinner rather than as a dialog.
         swipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipeRefresh.setRefreshing(false);
    }

}
