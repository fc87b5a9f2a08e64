/*
 * Lists FlupHistory records for the logged-in doctor. onCreate inflates and binds the views, then
 * initView sets up the RecyclerView over a shared items list and asks FlupHistoryPresenter to load
 * records for the cached doctor id. The presenter answers through the FlupHistoryView callbacks,
 * which change items in place and refresh the adapter. A tap opens FlupActivity with the chosen
 * record in a Bundle; a long press builds a confirm dialog whose sure button asks the presenter to
 * delete that record.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.FlupHistory;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.index.FlupHistoryPresenter;
import com.obdavia.hospital.core.view.index.FlupHistoryView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.FlupHistoryAdapter;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 随访记录
 */

public class FlupHistoryActivity extends BaseActivity implements FlupHistoryView{
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    private LoginInfo loginInfo;
    /**
     * The adapter is built on this same list, so callbacks must change it in place (clear, addAll,
     * remove) and then notify, never replace the reference.
     */
    private List<FlupHistory> items;
    private FlupHistoryAdapter adapter;
    private FlupHistoryPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flup_history);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        titleBar.setOnTitleBarListener(this);
        presenter = new FlupHistoryPresenter(this);
        // Taken from the cache; its doctorId drives the load at the end of initView.
        loginInfo = mCacheUtils.get(LoginInfo.class);
        items = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FlupHistoryAdapter(items, mContext);
        rv.setAdapter(adapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter(){
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The adapter position indexes items directly, which works because the adapter
                // holds this same list.
                FlupHistory item = items.get(holder.getAdapterPosition());
                Bundle b = new Bundle();
                // putSerializable requires FlupHistory to be Serializable; the key must match the
                // one FlupActivity looks up.
                b.putSerializable("BUNDLE_HISTORY", item);
                go(FlupActivity.class, b);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder) {
                super.onItemLongClick(holder);
                // item and dialog are final because the anonymous confirm listener captures them.
                final FlupHistory item = items.get(holder.getAdapterPosition());
                final ConfirmDialog dialog = new ConfirmDialog(mContext);
                dialog.setTitleText("提示");
                dialog.setInfoText("确定删除该条随访记录?");
                dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onSure() {
                        // The list itself changes only when the presenter reports back through
                        // showFlupHistory.
                        presenter.deleteFlupHistory(item);
                    }

                    @Override
                    public void onCancle() {
                    }
                });
            }
        });
        // Called last, after the list, adapter and listeners exist, so a results callback finds
        // everything ready.
        presenter.loadFlupHistories(loginInfo.doctorId);
    }
    @Override
    public void showError(String error) {
        toast(error);
    }
    @Override
    public void showFlupHistories(List<FlupHistory> flupHistories) {
        // Replaces the whole content; an empty result leaves an empty list.
        items.clear();
        items.addAll(flupHistories);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFlupHistory(FlupHistory flupHistory) {
        // List.remove(Object) matches by equals, so the returned record must equal an entry in
        // items; if none matches, nothing is removed but the toast still shows.
        items.remove(flupHistory);
        adapter.notifyDataSetChanged();
        toast("删除成功");
    }



    @Override
    public void showMessage(String message) {
        showProg(message);
    }

    @Override
    public void showLoading() {
        hideProg();
    }
}
