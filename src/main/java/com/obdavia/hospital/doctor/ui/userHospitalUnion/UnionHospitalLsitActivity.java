/*
 * Lists the hospitals of one union and opens a detail screen for the tapped entry. The union
 * arrives as a HospitalUnionBean under "bean": its unionName becomes the title, and its unionId is
 * sent with every loadUnionHospitals request. A load starts once in onCreate and again on each
 * pull from either refresh callback. Each result replaces the contents of the hospitals list in
 * place, and then the adapter is notified.
 */
package com.obdavia.hospital.doctor.ui.userHospitalUnion;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UnionHospitalLsitActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    Titlebar titleBar;

    @BindView(R.id.rv)
    ZRecyclerView rv;

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    private UnionHospitalAdapter adapter;
    private HospitalRepository api;
    /**
     * Handed to the adapter and refilled in place by setHospitals. Item clicks read it by adapter
     * position, so its order must match what is displayed.
     */
    private List<UnionHospitalItemBean> hospitals = new ArrayList<>();
    private HospitalUnionBean union;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_union_hospital_lsit);
        ButterKnife.bind(this);
        api = new HospitalRepository();
        // Callers must pass a HospitalUnionBean under "bean", because the next lines and every
        // load read its fields.
        union = (HospitalUnionBean) getIntent().getExtras().getSerializable("bean");
        titleBar.setOnTitleBarListener(this);
        titleBar.setTitle(union.unionName);

        srl.setColorSchemeResources(R.color.colorAccent);
        // Either refresh path, this listener or the ZRecyclerView pull callback, runs a full
        // reload. Overlapping pulls each start their own request, and the last response to arrive
        // wins.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUnionHospitals();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new UnionHospitalAdapter(hospitals, mContext);
        rv.setAdapter(adapter);

        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
                super.pullToRefresh(recyclerView, swipeRefreshLayout);

                loadUnionHospitals();
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);

                // Sends the tapped item under the same "bean" key that UnionHospitalDetailActivity
                // reads back.
                UnionHospitalItemBean item = hospitals.get(viewHolder.getAdapterPosition());
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", item);
                go(UnionHospitalDetailActivity.class, bundle);
            }
        });
        // Initial load. The spinner appears through the subscribe callback, not through a user
        // pull.
        loadUnionHospitals();
    }

    private void loadUnionHospitals() {
        api.getUnionHospitalItems(union.unionId).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);

                // The spinner is turned on as soon as the request is subscribed, so every load,
                // including the first, shows it.
                srl.setRefreshing(true);
            }

            @Override
            public void error(String err) {
                // The spinner is stopped before the toast so a failed request does not leave it
                // running. The previously shown hospitals remain.
                srl.setRefreshing(false);
                toast(err);
            }

            @Override
            public void next(Object o) {
                // Unchecked cast of the untyped result. Element types are not checked until an
                // item is used.
                setHospitals((List<UnionHospitalItemBean>) o);
            }

            // The parameter shadows the field, so the field is reached through the qualified
            // UnionHospitalLsitActivity.this.
            public void setHospitals(List<UnionHospitalItemBean> hospitals) {
                srl.setRefreshing(false);
                // The list is cleared before adding, so the result replaces the old contents. For
                // example, 5 old hospitals and 3 returned leave exactly 3 rows.
                UnionHospitalLsitActivity.this.hospitals.clear();
                UnionHospitalLsitActivity.this.hospitals.addAll(hospitals);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
