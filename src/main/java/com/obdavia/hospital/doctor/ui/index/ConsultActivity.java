/*
 * Lists the logged-in doctor's consults and starts a private chat with a consult's user when its
 * row is tapped. init builds the presenter and adapter, wires swipe refresh and pull-to-refresh to
 * reload, and asks for the first load. The presenter answers through the ConsultListView
 * callbacks, which replace the contents of the consults list that the adapter shares. The
 * row-click handler reads that same list, so an adapter position maps straight to a consult.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Consult;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.index.ConsultListPresenter;
import com.obdavia.hospital.core.view.index.ConsultListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.ConsultAdapter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class ConsultActivity extends BaseActivity implements ConsultListView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    com.obdavia.hospital.uicore.widget.ZRecyclerView rv;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private ConsultListPresenter presenter;
    private LoginInfo loginInfo;
    private List<Consult> consults;
    private ConsultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult);
        // Views must be bound before init, which uses titleBar, swipeRefresh and rv.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        presenter = new ConsultListPresenter(this);
        // doctorId from the cached login is the only parameter of every load.
        loginInfo = mCacheUtils.get(LoginInfo.class);
        consults = new ArrayList<>();
        // The adapter shares this list; showConsults fills it in place.
        adapter = new ConsultAdapter(consults, mContext);
        titleBar.setOnTitleBarListener(this);
        adapter.setListener(new ConsultAdapter.ConsultClickListener() {
            @Override
            public void onConsultClick(Consult consult) {

            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        // Both reload paths request the whole list again; no page number is sent.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadConsults(loginInfo.doctorId);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
                super.pullToRefresh(recyclerView, swipeRefreshLayout);
                presenter.loadConsults(loginInfo.doctorId);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                //开启会话
                startChat(loginInfo,consults.get(viewHolder.getAdapterPosition()));
            }

        });
        presenter.loadConsults(loginInfo.doctorId);
    }

    @Override
    public void showError(String message) {
        toast(message);
    }

    @Override
    public void showConsults(List<Consult> consults) {
        // Cleared before adding, so a reload never duplicates rows.
        this.consults.clear();
        this.consults.addAll(consults);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showConsultError(String message) {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void showLoadingState() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * 开启会话
     * @param loginInfo
     */
    private void startChat(LoginInfo loginInfo, Consult consult) {
        // Skips consults without an IM user id; the chat title falls back to an empty string when
        // the name is empty, and the slide animation is applied after the chat screen is started.
        if (!TextUtils.isEmpty(consult.imUserId)){
            //开启会话
            RongIM.getInstance().startPrivateChat(mContext,consult.imUserId,TextUtils.isEmpty(consult.trueName)?"":consult.trueName);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter may be null if the activity is destroyed before init ran.
        if (presenter!=null){
            presenter.onDestroy();
        }
    }
}
