/*
 * Shows a doctor's families as a paged list with pull-to-refresh, and links to a family's details,
 * the team screen and the group-check screen. A DoctorFamilyPresenter loads pages for the doctorId
 * of the cached login. It answers through showFamilies, which replaces the list contents, or
 * appendFamilies, which adds to the end. pageNo is shared state: refresh and onResume reset it to
 * 1, loadMore advances it, and showError steps it back after a failure.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Family;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.doctor.DoctorFamilyPresenter;
import com.obdavia.hospital.core.view.common2.FamilyListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.FamilyAdapter;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FamilyListActivity extends BaseActivity implements FamilyListView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.sb_group_check)
    StateButton sbGroupCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_list);
        ButterKnife.bind(this);
        initViews();
    }

    private FamilyAdapter adapter;
    private List<Family> families;
    private DoctorFamilyPresenter presenter;
    private LoginInfo loginInfo;

    private void initViews() {
        titleBar.setOnTitleBarListener(this);
        // Read once from the cache, and every load call dereferences loginInfo.doctorId, so the
        // login must be cached before this screen opens.
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        presenter = new DoctorFamilyPresenter(this);
        families = new ArrayList<>();
        // showFamilies and appendFamilies change this same list instance in place and then notify
        // the adapter, so the list must not be reassigned.
        adapter = new FamilyAdapter(families, mContext);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe gesture restarts paging from the first page.
                pageNo = 1;
                presenter.loadFamilies(loginInfo.doctorId, pageNo);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter(){
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                Bundle bundle = new Bundle();
                // The row position indexes families directly, so the list order must stay in step
                // with the adapter's rows.
                bundle.putSerializable("BUNDLE_FAMILY", families.get(vh.getAdapterPosition()));
                go(FamilyDetailActivity.class, bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView rv, SwipeRefreshLayout swipeRefresh) {
                super.pullToRefresh(rv, swipeRefresh);
                pageNo = 1;
                presenter.loadFamilies(loginInfo.doctorId, pageNo);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // Example: after pages 1 and 2 are shown, pageNo is 2, and this call requests page
                // 3.
                pageNo++;
                presenter.loadFamilies(loginInfo.doctorId, pageNo);
            }
        });
    }

    /**
     * The page most recently requested, starting at 1.
     */
    private int pageNo = 1;

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first display and again after each return from another screen, and it
        // reloads from page 1.
        pageNo = 1;
        presenter.loadFamilies(loginInfo.doctorId, pageNo);
    }

    @Override
    public void showError(String message) {
        // Rolls back a failed next-page request so the following loadMore asks for the same page
        // again. If page 3 fails, pageNo drops to 2 and the next loadMore requests 3 again; pageNo
        // never drops below 1.
        if (pageNo > 1) {
            pageNo--;
        }
        toast(message);
    }

    @Override
    public void showFamilies(List<Family> families) {
        this.families.clear();
        this.families.addAll(families);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendFamilies(List<Family> families) {
        // start is read before the add, so the insert is reported at the old end: 20 rows plus 10
        // new ones give start 20 and count 10.
        int start = this.families.size();
        this.families.addAll(families);
        adapter.notifyItemRangeInserted(start, families.size());
    }

    @Override
    public void showMessage(String message) {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a presenter that was never created before releasing it.
        if(presenter != null){
            presenter.onDestroy();
        }
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        go(MyTeamActivity.class);
    }

    @OnClick(R.id.sb_group_check)
    public void onViewClicked() {
        go(FamilyDocGroupCheckActivity.class);
    }
}
