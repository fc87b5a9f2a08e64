/*
 * Lists the family-doctor contract orders whose captain is the logged-in doctor, lets the captain
 * select several, and sends their order ids to GroupCheckSignatureActivity. ActiveFamilyPresenter
 * loads orders on every onResume and on pull-to-refresh, and showFamilyMembers keeps only orders
 * whose captainDoctorId matches LoginInfo.doctorId. The select-all and invert toggles set each
 * Family's isCheck flag directly and then refresh the adapter, while allChecked and invertChecked
 * track which icon is active; each toggle resets the other. Tapping an item opens
 * FamilyDetailActivity for that order.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Family;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.doctor.ActiveFamilyPresenter;
import com.obdavia.hospital.core.view.common2.FamilyMembersView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.FamilyCheckAdapter;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 家庭医生团队审核页面
 */
public class FamilyDocGroupCheckActivity extends BaseActivity implements FamilyMembersView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.img_check_all)
    ImageView imgCheckAll;
    @BindView(R.id.img_check_invert)
    ImageView imgCheckInvert;
    @BindView(R.id.sb_check)
    StateButton sbCheck;
    /**
     * Passed to the adapter at construction and refilled in place by showFamilyMembers rather than
     * reassigned.
     */
    private List<Family> families;
    private FamilyCheckAdapter adapter;
    private LoginInfo loginInfo;
    /**
     * Toggle states for the two header icons; onResume resets both to false together with their
     * icons, since the list is reloaded there.
     */
    private boolean allChecked;
    private boolean invertChecked;
    private ActiveFamilyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_doc_group_check);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        presenter = new ActiveFamilyPresenter(this);
        families = new ArrayList<>();
        adapter = new FamilyCheckAdapter(families, mContext);
        loginInfo = mCacheUtils.getObject(LoginInfo.class);

        // Both the SwipeRefreshLayout listener and the ZRecyclerView pull-to-refresh hook reload
        // with the same doctor id.
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadActiveFamilies(loginInfo.doctorId);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);

        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void pullToRefresh(RecyclerView recycleView, SwipeRefreshLayout swipeRefreshLayout) {
                super.pullToRefresh(recycleView, swipeRefreshLayout);
                presenter.loadActiveFamilies(loginInfo.doctorId);
            }
        });

        adapter.setCheckListener(new FamilyCheckAdapter.CheckClickListener() {
            @Override
            public void onItemCheckClick(int position, Family family) {
                // Item taps pass the Family under BUNDLE_FAMILY, the key FamilyDetailActivity
                // reads in initView.
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_FAMILY", family);
                go(FamilyDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        invertChecked = false;
        allChecked = false;
        imgCheckAll.setImageResource(R.drawable.morel01);
        imgCheckInvert.setImageResource(R.drawable.morel01);

        presenter.loadActiveFamilies(loginInfo.doctorId);
    }

    @OnClick({R.id.img_check_all, R.id.img_check_invert, R.id.sb_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_check_all:
                // Select-all checks every family on the first tap and unchecks every family on the
                // second; after either branch the invert toggle is reset.
                if (!allChecked) {
                    for (Family family : families) {
                        if (!family.isCheck) {
                            family.isCheck = true;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    imgCheckAll.setImageResource(R.drawable.morel03);
                    allChecked = true;
                } else {
                    for (Family family : families) {
                        family.isCheck = false;
                    }
                    adapter.notifyDataSetChanged();
                    imgCheckAll.setImageResource(R.drawable.morel01);
                    allChecked = false;
                }
                imgCheckInvert.setImageResource(R.drawable.morel01);
                invertChecked = false;
                break;
            case R.id.img_check_invert:
                // Invert flips each isCheck in both branches, so two taps restore the original
                // selection: checked {A} and unchecked {B} becomes checked {B}, then checked {A}
                // again; only the icon and flag differ, and select-all is reset.
                if (!invertChecked) {
                    for (Family family : families) {
                        family.isCheck = !family.isCheck;
                    }
                    adapter.notifyDataSetChanged();
                    imgCheckInvert.setImageResource(R.drawable.morel03);
                    invertChecked = true;
                } else {
                    for (Family family : families) {
                        family.isCheck = !family.isCheck;
                    }
                    adapter.notifyDataSetChanged();
                    imgCheckInvert.setImageResource(R.drawable.morel01);
                    invertChecked = false;
                }
                imgCheckAll.setImageResource(R.drawable.morel01);
                allChecked = false;
                break;
            case R.id.sb_check:
                // Collects checked families in list order; with none checked it only shows a
                // toast, otherwise it passes the comma-joined ids and closes this screen.
                List<Family> orders = new ArrayList<>();
                for (Family family : families) {
                    if (family.isCheck) {
                        orders.add(family);
                    }
                }
                if (orders.size() == 0) {
                    toast("请选择签约家庭");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_ORDERIDS", joinOrderIds(orders));
                    go(GroupCheckSignatureActivity.class, bundle);
                    finish();
                }
                break;
        }
    }

    /**
     * Joins order ids with commas and no trailing comma, e.g. ids 11, 12, 13 give "11,12,13"; one
     * order gives just its id and an empty list gives an empty string.
     */
    private String joinOrderIds(List<Family> orders) {
        String orderIds = "";
        for (int i = 0; i < orders.size(); i++) {
            if (i == orders.size() - 1) {
                orderIds = orderIds + orders.get(i).orderId;
            } else {
                orderIds = orderIds + orders.get(i).orderId + ",";
            }
        }
        return orderIds;
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showFamilyMembers(List<Family> families) {
        // Removes non-captain orders from the list the presenter passed in, then copies the rest
        // into families; this needs a non-null doctorId.
        Iterator<Family> itFamilies = families.iterator();
        while (itFamilies.hasNext()) {
            Family family = itFamilies.next();
            if (!loginInfo.doctorId.equals(family.captainDoctorId)) {
                itFamilies.remove();
            }
        }
        this.families.clear();
        this.families.addAll(families);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
        // Acts as the loading-start signal: it turns the refresh spinner on and ignores msg, while
        // showLoading turns it off.
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(false);
    }
}
