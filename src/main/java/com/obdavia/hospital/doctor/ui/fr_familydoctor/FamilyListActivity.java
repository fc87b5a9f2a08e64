/*
 * Lists the families linked to the logged-in doctor page by page, and opens FamilyDetailActivity
 * for the tapped one. pageIndex tracks the last requested page: refresh and onResume reset it to
 * 1, load-more increments it, and each change is followed by a FamilyPagePresenter request with
 * the doctor id. The presenter answers through FamilyListView. showFamilies replaces the whole
 * list and appendFamilies adds to its end, while showMessage and showLoading turn the refresh
 * spinner on and off.
 */
package com.obdavia.hospital.doctor.ui.fr_familydoctor;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Family;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.doctor.FamilyPagePresenter;
import com.obdavia.hospital.core.view.common2.FamilyListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.FamilyAdapter;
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

    /**
     * Starts at 1, and showError steps it back when a later page fails.
     */
    private int pageIndex = 1;
    private FamilyPagePresenter presenter;
    /**
     * Owned by the adapter and updated in place, so the positions used by the item click handler
     * match what is on screen.
     */
    private List<Family> families;
    private FamilyAdapter adapter;
    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fr_family_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        titleBar.setOnTitleBarListener(this);
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        presenter = new FamilyPagePresenter(this);
        families = new ArrayList<>();
        adapter = new FamilyAdapter(families, mContext);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        // Swipe refresh restarts paging from the first page.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                presenter.loadFamilyPage(loginInfo.doctorId, pageIndex);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                Bundle bundle = new Bundle();
                // The Family is passed under the key that FamilyDetailActivity reads in initViews.
                bundle.putSerializable("BUNDLE_FAMILY", families.get(viewHolder.getAdapterPosition()));
                go(FamilyDetailActivity.class, bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView rv, SwipeRefreshLayout swipeRefresh) {
                super.pullToRefresh(rv, swipeRefresh);
                pageIndex = 1;
                presenter.loadFamilyPage(loginInfo.doctorId, pageIndex);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // The index advances before the request is sent; showError steps it back on
                // failure.
                pageIndex++;
                presenter.loadFamilyPage(loginInfo.doctorId, pageIndex);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen comes back to the front.
        pageIndex = 1;
        presenter.loadFamilyPage(loginInfo.doctorId, pageIndex);
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        go(MyTeamActivity.class);
    }

    @Override
    public void showError(String msg) {
        // Example: loading page 3 fails, so pageIndex returns to 2 and the next load-more asks for
        // page 3 again. Page 1 is never decremented.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        toast(msg);
    }

    @Override
    public void showFamilies(List<Family> families) {
        this.families.clear();
        this.families.addAll(families);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendFamilies(List<Family> families) {
        // Example: with 20 items shown and 10 arriving, the adapter is told of 10 insertions
        // starting at position 20.
        int pos = this.families.size();
        this.families.addAll(families);
        adapter.notifyItemRangeInserted(pos, families.size());
    }

    @Override
    public void showMessage(String msg) {
        // Starts the refresh spinner and ignores msg; showLoading stops it.
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
