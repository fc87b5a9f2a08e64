/*
 * Lists referral orders for the logged-in doctor's hospital and opens the audit screen for a
 * tapped one. Pages come from ReferralOrderPresenter by hospital id and the page number in mPage:
 * swipe or pull refresh resets it to 1 and load-more increments it. Results arrive in
 * getMyReferralSuccess, which replaces the list, or loadMyReferralSuccess, which appends. When the
 * audit screen finishes with RESULT_OK, onActivityResult writes the returned result into that
 * row's referralState.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.content.Intent;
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
import com.obdavia.hospital.core.presenter.hospital_manage.ReferralOrderPresenter;
import com.obdavia.hospital.core.view.hospitalUnion.MyReferralView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.hospitalUnion.ReferralListAdapter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ReferralOrderListActivity extends BaseActivity implements MyReferralView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Read from mCacheUtils in initView; each request calls getHospitalId on it, so it must be
     * cached before this screen opens.
     */
    private LoginInfo loginInfo;
    private ReferralOrderPresenter referralOrderPresenter;
    private List<PatientReferral> myReferralList;
    private ReferralListAdapter mAdapter;
    /**
     * Request code that ties onActivityResult to the audit screen launched from a row tap.
     */
    public static final int REQ_POSITION = 0x101;
    /**
     * initView loads page 1; the first loadMore then asks for page 2.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_order_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        referralOrderPresenter = new ReferralOrderPresenter(this);
        titleBar.setOnTitleBarListener(this);
        myReferralList = new ArrayList<>();
        loginInfo = mCacheUtils.get(LoginInfo.class);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        // Swipe refresh and the recycler's pull callback both reset to page 1 before reloading.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                referralOrderPresenter.getMyReferralOrder(loginInfo.getHospitalId(), mPage);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ReferralListAdapter(myReferralList, mContext, loginInfo);
        rv.setAdapter(mAdapter);
        View viewById = findViewById(R.id.empty_view);
        rv.setEmptyView(viewById);

        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                // The same adapter position picks the referral and is sent as BUNDLE_POSITION,
                // which comes back in onActivityResult.
                PatientReferral patientReferral = myReferralList.get(viewHolder.getAdapterPosition());
                Bundle bundle = new Bundle();
                bundle.putSerializable(ReferralOrderAudityActivity.BUNDLE_PR, patientReferral);
                bundle.putInt(ReferralOrderAudityActivity.BUNDLE_POSITION, viewHolder.getAdapterPosition());
                goForResult(ReferralOrderAudityActivity.class, REQ_POSITION, bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
                super.pullToRefresh(recyclerView, swipeRefresh);
                mPage = 1;
                referralOrderPresenter.getMyReferralOrder(loginInfo.getHospitalId(), mPage);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                mPage++;
                referralOrderPresenter.getMyReferralOrder(loginInfo.getHospitalId(), mPage);
            }
        });
        referralOrderPresenter.getMyReferralOrder(loginInfo.getHospitalId(), mPage);
    }

    @Override
    public void showError(String s) {
        toast(s);
    }

    @Override
    public void getMyReferralSuccess(List<PatientReferral> list) {
        myReferralList.clear();
        myReferralList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMyReferralSuccess(List<PatientReferral> list) {
        myReferralList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Progress is shown by the swipe indicator instead of a dialog.
     */
    @Override
    public void showProgress(String msg) {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled audit returns no RESULT_OK, so the row is left unchanged.
        if (requestCode == REQ_POSITION && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            int position = bundle.getInt(ReferralOrderAudityActivity.BUNDLE_POSITION);
            String result = bundle.getString(ReferralOrderAudityActivity.BUNDLE_RESULT);
            // The returned "1" or "2" becomes the row's referralState, so reopening it hides the
            // audit buttons.
            myReferralList.get(position).referralState = result;
            mAdapter.notifyDataSetChanged();
        }
    }
}
