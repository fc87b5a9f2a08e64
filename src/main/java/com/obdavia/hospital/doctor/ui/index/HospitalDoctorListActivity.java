/*
 * Lists a hospital's doctors and opens a RongIM private chat with the doctor that is tapped. The
 * list starts from any doctors passed in the "BUNDLE_HOSPITAL_DOCTOR" extra. presenter.loadDoctors
 * for the login's hospital id then replaces its contents through showDoctors. That method updates
 * the same list object the adapter holds, so one notifyDataSetChanged refreshes the screen.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Doctor;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.index.DoctorListPresenter;
import com.obdavia.hospital.core.view.index.DoctorListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.DoctorAdapter2;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 医院医生列表
 */

public class HospitalDoctorListActivity extends BaseActivity implements DoctorListView {
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.title_bar)
    Titlebar titleBar;

    private LoginInfo loginInfo;

    /**
     * Shared with DoctorAdapter2, so clicked positions and the displayed rows always refer to the
     * same list.
     */
    private List<Doctor> doctors = new ArrayList<>();
    private DoctorAdapter2 adapter;
    private DoctorListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_doctor_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setOnTitleBarListener(this);

        presenter = new DoctorListPresenter(this);

        Bundle bundle = getIntent().getExtras();
        loginInfo = mCacheUtils.getModel(LoginInfo.class);
        if (bundle != null) {
            // This replaces the list instance before the adapter is built, so the adapter wraps
            // the passed list; later updates must mutate it in place.
            doctors = (List<Doctor>) bundle.getSerializable("BUNDLE_HOSPITAL_DOCTOR");
        }

        adapter = new DoctorAdapter2(doctors, mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The adapter position indexes doctors directly because the adapter was given this
                // same list.
                Doctor doctor = doctors.get(vh.getAdapterPosition());
                startChat(loginInfo, doctor);
            }
        });

        presenter.loadDoctors(loginInfo.getHospitalId());
    }

    /**
     * 开启聊天
     */
    private void startChat(LoginInfo loginInfo, Doctor doctor) {
        // Doctors without an imUserId are ignored on tap; a missing name becomes an empty chat
        // title.
        if (!TextUtils.isEmpty(doctor.imUserId)) {
            RongIM.getInstance().startPrivateChat(mContext, doctor.imUserId, TextUtils.isEmpty(doctor.trueName) ? "" : doctor.trueName);
            // 页面切换动画
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void showDoctors(List<Doctor> doctors) {
        // clear and addAll, rather than reassigning the field, keep the adapter and the click
        // handler pointing at the same list.
        this.doctors.clear();
        this.doctors.addAll(doctors);
        adapter.notifyDataSetChanged();
    }
}
