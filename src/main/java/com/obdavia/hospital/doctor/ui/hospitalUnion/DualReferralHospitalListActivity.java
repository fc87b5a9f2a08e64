/*
 * Shows the hospital unions of the logged-in doctor's hospital as an expandable list, one group
 * per union with its member hospitals as children, and passes the chosen hospital on to
 * DualReferralHospitalActivity. init wires the adapter, listeners and presenter, then asks the
 * presenter for unions by the cached hospital id. The presenter answers through the
 * HospitalUnionView callbacks. The hospitalUnions list is shared with the adapter and refilled in
 * place.
 */
package com.obdavia.hospital.doctor.ui.hospitalUnion;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.HospitalUnion;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.hospitalUnion.HospitalUnionListPresenter;
import com.obdavia.hospital.core.view.hospitalUnion.HospitalUnionView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.ArrayList;
import java.util.List;

//转诊
public class DualReferralHospitalListActivity extends BaseActivity implements HospitalUnionView{

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.exlv)
    ExpandableListView exlv;
    /**
     * Extras the activity was started with; the chosen hospital is added to this same bundle, so
     * whatever the caller passed is carried on to the next screen.
     */
    private Bundle extras;
    private List<HospitalUnion> hospitalUnions;
    private HospitalUnionAdapter adapter;
    private HospitalUnionListPresenter presenter;
    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dual_referral_hospital_list);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        titleBar.setOnTitleBarListener(this);
        extras = getIntent().getExtras();
        loginInfo = mCacheUtils.get(LoginInfo.class);

        presenter=new HospitalUnionListPresenter(this);

        hospitalUnions = new ArrayList<>();
        adapter = new HospitalUnionAdapter(hospitalUnions, mContext);

        exlv.setAdapter(adapter);
        View empty = findViewById(R.id.empty_view);
        exlv.setEmptyView(empty);

        //去除左侧默认的展开箭头
        exlv.setGroupIndicator(null);
        //展开一组时收起其他组
        exlv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Accordion behaviour: expanding group 2 of 4 collapses groups 0, 1 and 3, so at
                // most one group stays open.
                int count = exlv.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < count; i++) {
                    if (groupPosition != i) {
                        exlv.collapseGroup(i);
                    }
                }
            }
        });

        adapter.setOnChildClickListener(new HospitalUnionAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int groupPosition, int childPosition) {

                // Without launch extras a child click does nothing; repeated clicks overwrite the
                // same "BUNDLE_HOSPITAL" key.
                if (extras != null) {
                    extras.putSerializable("BUNDLE_HOSPITAL", hospitalUnions.get(groupPosition).listMyBrotherHospital.get(childPosition));
                    go(DualReferralHospitalActivity.class, extras);
                }
            }
        });

        // The request is made last, after the adapter and listeners exist, so a result lands on a
        // ready list.
        presenter.getHospitalUnions(loginInfo.getHospitalId());
    }

    @Override
    public void showError(String text) {
        toast(text);
    }

    @Override
    public void showUnions(List<HospitalUnion> unions) {
         // Clearing and refilling the list the adapter already holds keeps the reference shared;
         // assigning a new list to the field would leave the adapter showing stale rows.
         hospitalUnions.clear();
         hospitalUnions.addAll(unions);
         adapter.notifyDataSetChanged();
    }

    @Override
    public void showUnionError(String error) {
        showProg(error);
    }

    @Override
    public void showLoadingState() {
       hideProg();
    }
}
