/*
 * Shows a searchable, paged list of doctors in the union passed under "bean". Each load sends the
 * union id, the page number, a page size of 10 and, only when the search box is not empty, its
 * text. The search button, a tap on the empty text, swipe and pull all reset to page 1. loadMore
 * moves to the next page while hasMore is true. Page 1 replaces the list and later pages append,
 * while a failed request moves the page back. Tapping a doctor opens UnionDoctorDetailActivity
 * with that doctor.
 */
package com.obdavia.hospital.doctor.ui.userHospitalUnion;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.HospitalUnionBean;
import com.obdavia.hospital.core.entry.UnionDoctor;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.union.UnionDoctorAdapter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreUnionDoctorActivity extends BaseActivity {
    private int page = 1;
    /**
     * Set back to true on every refresh. It becomes false after an empty response or a response
     * shorter than 10.
     */
    private boolean hasMore = true;
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    private UnionDoctorAdapter adapter;
    private List<UnionDoctor> doctors = new ArrayList<>();
    /**
     * This comes from the intent extras in onCreate. Its unionId is sent with every doctor
     * request.
     */
    private HospitalUnionBean union;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.tv_emp)
    TextView tvEmp;
    private HospitalRepository hospitalApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_union_doctor);
        ButterKnife.bind(this);
        hospitalApi = new HospitalRepository();
        // The activity must be started with a HospitalUnionBean under "bean". Without extras,
        // getExtras returns null and this line throws.
        union = (HospitalUnionBean) getIntent().getExtras().getSerializable("bean");
        titleBar.setOnTitleBarListener(this);

        // Pressing search restarts from page 1, so results for a new word replace the old list
        // instead of being appended.
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        tvEmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new UnionDoctorAdapter(doctors, mContext);
        rv.setAdapter(adapter);
        rv.setZTouchListener(new ZRecyclerView.SimpleZTouchListener() {
            @Override
            public void pullToRefresh(RecyclerView rv, SwipeRefreshLayout refreshLayout) {
                super.pullToRefresh(rv, refreshLayout);
                refresh();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // If hasMore is false, only a toast is shown and page is left unchanged.
                if (hasMore) {
                    page++;
                    loadDoctors();
                } else {
                    toast("暂无更多数据");
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The adapter position indexes doctors, the list the adapter was built with.
                UnionDoctor doctor = doctors.get(vh.getAdapterPosition());
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", doctor);
                go(UnionDoctorDetailActivity.class, bundle);
            }
        });
        refresh();
    }

    private void refresh() {
        // Resetting hasMore lets a new search page again after an earlier search ran out of
        // results.
        page = 1;
        hasMore = true;
        loadDoctors();
    }

    private void loadDoctors() {
        // The search text is read again on every call, including loadMore. Later pages therefore
        // use whatever the box holds at that moment.
        String searchWord = etInfo.getText().toString();
        Map<String, Object> params = new HashMap<>();
        // An empty box leaves searchWord out of the map entirely rather than sending an empty
        // string.
        if (!TextUtils.isEmpty(searchWord)) {
            params.put("searchWord", searchWord);
        }
        params.put("unionId", union.unionId);
        params.put("page", page);
        // pSize 10 must match the size < 10 check in showDoctors, which decides whether more pages
        // exist.
        params.put("pSize", 10);
        hospitalApi.getUnionDoctors(params)
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object o) {
                        showDoctors((List<UnionDoctor>) o);
                    }


                    @Override
                    public void subscribe(Disposable dd) {
                        mCompositeDisposable.add(dd);
                        srl.setRefreshing(true);
                    }

                    @Override
                    public void error(String msg) {
                        srl.setRefreshing(false);
                        // For example, if page 4 fails, page drops to 3 and the next loadMore asks
                        // for 4 again. Page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        toast(msg);
                    }

                    public void showDoctors(List<UnionDoctor> doctors) {
                        srl.setRefreshing(false);
                        int size = doctors.size();
                        // An empty response shows tvEmp and ends paging; on page 1 it also clears
                        // the list.
                        if (size == 0) {
                            tvEmp.setVisibility(View.VISIBLE);
                            hasMore = false;
                            if (page == 1) {
                                MoreUnionDoctorActivity.this.doctors.clear();
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            tvEmp.setVisibility(View.GONE);
                            // A short page ends paging. For example, 7 results on page 2 set
                            // hasMore to false, and the next loadMore only shows a toast.
                            if (size < 10) {
                                hasMore = false;
                            }
                            // Only page 1 clears the old rows; pages after it append to what is
                            // already shown.
                            if (page == 1) {
                                MoreUnionDoctorActivity.this.doctors.clear();
                            }
                            MoreUnionDoctorActivity.this.doctors.addAll(doctors);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
