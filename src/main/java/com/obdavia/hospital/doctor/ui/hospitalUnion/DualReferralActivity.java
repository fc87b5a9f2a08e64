/*
 * Shows the logged-in doctor's patients in a refreshable list and routes to the referral screens.
 * The presenter loads page pageNo for the cached doctor id on every resume and on pull-to-refresh.
 * It answers through showPatients or showMorePatients, which rewrite the shared patients list that
 * the adapter renders. Tapping a row opens SelectDataActivity with that patient. The title bar's
 * right action opens a drop-down to the user's referrals or referred patients, and the select
 * button opens FinishMedicalRecordActivity.
 */
package com.obdavia.hospital.doctor.ui.hospitalUnion;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.hospitalUnion.DoctorPatientsPresenter;
import com.obdavia.hospital.core.view.hospitalUnion.ReferralPatientView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.index.FinishMedicalRecordActivity;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DualReferralActivity extends BaseActivity implements ReferralPatientView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.select_btn)
    StateButton selectBtn;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Created once and handed to the adapter. The callbacks change its contents in place rather
     * than replacing it, so the adapter keeps rendering the same list object.
     */
    private List<Patient> patients;
    private DoctorPatientsPresenter presenter;
    private PatientAdapter patientAdapter;
    /**
     * Page number sent to the presenter. It is reset to 1 on refresh and stepped back by showError
     * while it is above 1.
     */
    private int pageNo = 1;
    private LoginInfo loginInfo;

    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dual_referral);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setOnTitleBarListener(this);
        patients = new ArrayList<>();
        presenter = new DoctorPatientsPresenter(this);
        // Read here because onResume and both refresh listeners use loginInfo.doctorId. onCreate
        // runs before onResume, so this is set before the first load.
        loginInfo = mCacheUtils.get(LoginInfo.class);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both refresh paths reset to page 1 before requesting, so a refresh never
                // continues from a later page.
                pageNo = 1;
                presenter.getPatients(loginInfo.doctorId, pageNo);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        patientAdapter = new PatientAdapter(patients, mContext);
        rv.setAdapter(patientAdapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The adapter position indexes the same patients list the adapter was built with,
                // so it picks the tapped patient.
                Patient patient = patients.get(vh.getAdapterPosition());
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_PATIENT", patient);
                go(SelectDataActivity.class, bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
                super.pullToRefresh(recyclerView, swipeRefreshLayout);
                pageNo = 1;
                presenter.getPatients(loginInfo.doctorId, pageNo);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current page each time the screen comes to the front, including the first
        // time after onCreate.
        presenter.getPatients(loginInfo.doctorId, pageNo);
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        showReferralMenu();
    }

    @OnClick(R.id.select_btn)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("FROM_TYPE", 260);
        go(FinishMedicalRecordActivity.class, bundle);
    }

    /**
     * 显示下拉菜单
     */
    private void showReferralMenu() {
        // A new popup is built on each title-bar click. Each item dismisses it before navigating,
        // so it does not stay over the next screen.
        View v = LayoutInflater.from(mContext).inflate(R.layout.refferal_pop_window_layout, null);

        popupWindow = new PopupWindow(v);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView myRefferalTv = (TextView) v.findViewById(R.id.tv_my_referral);
        TextView myReferralPatientTv = (TextView) v.findViewById(R.id.tv_my_patient);

        myRefferalTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                go(MyReferralActivity.class);
            }
        });

        myReferralPatientTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                go(MyReferralPatientActivity.class);
            }
        });

        popupWindow.showAsDropDown(titleBar, 0, 0, Gravity.BOTTOM | Gravity.RIGHT);
        // Focus and outside touch are set after the popup is shown; the update() call below
        // applies them to the popup already on screen.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // 透明背景
        popupWindow.update();
        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout's own
        // background is visible.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
    }

    @Override
    public void showPatients(List<Patient> patients) {
        // Clearing before adding makes this result replace the earlier rows, whereas
        // showMorePatients only appends.
        this.patients.clear();
        this.patients.addAll(patients);
        patientAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMorePatients(List<Patient> patients) {
        this.patients.addAll(patients);
        patientAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPatientError(String info) {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void showLoadingState() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showError(String info) {
        // Steps the page number back, never below 1, before showing the message.
        if (pageNo > 1)
            pageNo--;
        toast(info);
    }
}
