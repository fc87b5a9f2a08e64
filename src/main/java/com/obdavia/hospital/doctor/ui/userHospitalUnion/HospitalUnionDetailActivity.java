/*
 * Shows one hospital union that arrives in the intent under "bean". Its unionName becomes the
 * header title. Tapping the header opens UnionHospitalLsitActivity, and the "more" row opens
 * MoreUnionDoctorActivity, both with the same union bean. The union's hospitals are fetched by
 * unionId in a single request with no paging. Swipe, pull and a tap on the empty text all call
 * loadDetail, and each result replaces items. Tapping a hospital opens UnionHospitalDetailActivity
 * with that item.
 */
package com.obdavia.hospital.doctor.ui.userHospitalUnion;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.HospitalUnionBean;
import com.obdavia.hospital.core.entry.UnionHospitalItemBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.union.UnionHospitalAdapter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HospitalUnionDetailActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zr)
    ZebraLayout zr;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    private List<UnionHospitalItemBean> items = new ArrayList<>();
    private UnionHospitalAdapter adapter;
    private HospitalRepository hospitalApi;
    /**
     * This field is read from the intent in onCreate. Every request and every screen it opens
     * depends on it.
     */
    private HospitalUnionBean union;
    @BindView(R.id.tv_emp)
    TextView tvEmp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_union_detail);
        ButterKnife.bind(this);
        // The activity must be started with extras holding a HospitalUnionBean under "bean".
        // getExtras returns null when there are none, and this line would then throw.
        union = (HospitalUnionBean) getIntent().getExtras().getSerializable("bean");
        hospitalApi = new HospitalRepository();
        titleBar.setOnTitleBarListener(this);
        zr.setTitle(union.unionName);
        zr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", union);
                // The union bean is passed on unchanged, so the next screen gets the same
                // unionName and unionId.
                go(UnionHospitalLsitActivity.class, bundle);
            }
        });
        rlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", union);
                go(MoreUnionDoctorActivity.class, bundle);
            }
        });
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDetail();
            }
        });
        // Tapping the empty-state text retries the same full load.
        tvEmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new UnionHospitalAdapter(items, mContext);
        rv.setAdapter(adapter);
        rv.setZTouchListener(new ZRecyclerView.SimpleZTouchListener() {
            @Override
            public void pullToRefresh(RecyclerView rv, SwipeRefreshLayout refreshLayout) {
                super.pullToRefresh(rv, refreshLayout);
                loadDetail();
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The adapter position indexes items, the list the adapter was built with.
                UnionHospitalItemBean bean = items.get(vh.getAdapterPosition());
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                go(UnionHospitalDetailActivity.class, bundle);
            }
        });
        loadDetail();
    }

    private void loadDetail() {
        // Only unionId is sent. Every call fetches the complete hospital list for the union.
        hospitalApi.getUnionHospitalItems(union.unionId)
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object o) {
                        showItems((List<UnionHospitalItemBean>) o);
                    }


                    @Override
                    public void subscribe(Disposable dd) {
                        mCompositeDisposable.add(dd);
                        srl.setRefreshing(true);
                    }

                    @Override
                    public void error(String msg) {
                        // On error the list keeps whatever it showed before. Only the spinner is
                        // stopped.
                        srl.setRefreshing(false);
                        toast(msg);
                    }

                    public void showItems(List<UnionHospitalItemBean> unions) {
                        srl.setRefreshing(false);
                        // The list is replaced wholesale. Because there is no paging, there is no
                        // page-1 special case.
                        items.clear();
                        items.addAll(unions);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

}
