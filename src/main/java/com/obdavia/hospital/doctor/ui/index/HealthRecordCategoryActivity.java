/*
 * Shows one health record as five tappable sections and opens the matching section screen with a
 * bundle describing the patient, the record and the operation mode. onCreate reads the mode and
 * patient from the intent, then asks the presenter for the record detail, which arrives in
 * showHealthRecordDetail. An EventBus RefreshHealthRecDetailBean can later replace that detail and
 * mark that basic info exists. onClick combines the mode, the loaded detail and the card flag to
 * decide whether and how each section opens. The EventBus registration made in onCreate is undone
 * in onDestroy.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.FamilyBundle;
import com.obdavia.hospital.core.entry.HealthRecDetailBean;
import com.obdavia.hospital.core.entry.HealthRecordBean;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.index.HealthRecDetailPresenter;
import com.obdavia.hospital.core.view.index.HealthRecDetailView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.eventbus.RefreshHealthRecDetailBean;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HealthRecordCategoryActivity extends BaseActivity implements View.OnClickListener, HealthRecDetailView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zr_base_info)
    ZebraLayout zrBaseInfo;
    @BindView(R.id.zr_live_sytle)
    ZebraLayout zrLiveSytle;
    @BindView(R.id.zr_jws)
    ZebraLayout zrJws;
    @BindView(R.id.zr_yys)
    ZebraLayout zrYys;
    @BindView(R.id.zr_check)
    ZebraLayout zrCheck;
    private Patient patient;
    /**
     * Set from the IS_FROM_FAMILY extra. When true, the record is fetched through familyBundle
     * instead of a list entry, and the mode is recomputed on every click.
     */
    private boolean fromFamily;
    private FamilyBundle familyBundle;
    // 1 = add, 2 = edit, 3 = view only
    private int operationType;
    private LoginInfo loginInfo;
    /**
     * The list entry passed as "bean". It is required unless the mode is add, and outside family
     * mode its id identifies the record sent to each section.
     */
    private HealthRecordBean healthRecord;
    private HealthRecDetailPresenter presenter;
    /**
     * Latest detail from the presenter or from an event. It stays null until one arrives, and
     * onClick treats null as nothing to edit yet.
     */
    private HealthRecDetailBean healthRecDetail;
    /**
     * Becomes true once an event delivers a detail with a non-empty card and is never set back to
     * false. While adding, it unlocks the four sections beyond base info.
     */
    private boolean hasCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_record_category);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        presenter = new HealthRecDetailPresenter(this);
        Bundle bundle = getIntent().getExtras();
        patient = (Patient) bundle.getSerializable("BUNDLE_PATIENT");
        operationType = bundle.getInt("operation");
        fromFamily = bundle.getBoolean("IS_FROM_FAMILY");
        familyBundle = (FamilyBundle) bundle.getSerializable("FAMILY_BUNDLE");
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        // Family mode always starts as add, whatever operation value was passed. A missing list
        // entry is tolerated there because the detail is fetched by family ids instead.
        if (fromFamily) {
            operationType = 1;
        } else if (operationType != 1) {
            healthRecord = (HealthRecordBean) getIntent().getExtras().getSerializable("bean");
            // Edit and view modes cannot work without the list entry, so the screen closes before
            // any listener is attached or any load is started.
            if (healthRecord == null) {
                finishLayout();
                return;
            }
        }
        // Only mode 3 gets the view-only title; add and edit share the edit title.
        titleBar.setTitle(operationType == 3 ? "查看健康档案" : "编辑健康档案");
        titleBar.setOnTitleBarListener(this);
        zrBaseInfo.setOnClickListener(this);
        zrLiveSytle.setOnClickListener(this);
        zrJws.setOnClickListener(this);
        zrCheck.setOnClickListener(this);
        zrYys.setOnClickListener(this);
        if (fromFamily) {
            presenter.loadFamilyRecordDetail(loginInfo.doctorId, familyBundle.familyId, familyBundle.proxyId, familyBundle.userType);
        } else {
            // In add mode outside a family there is nothing to load, so healthRecDetail stays null
            // until an event supplies it.
            if (operationType != 1) {
                presenter.loadRecordDetail(patient.userId, 4, healthRecord.userHealthRecordsId);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // From a family, edit the loaded record or create a new one
        if (fromFamily) {
            if (healthRecDetail != null) {
                operationType = 2;
            } else {
                operationType = 1;
            }
        }
        Bundle bundle = new Bundle();
        // Only non-add modes with a loaded detail pass the record on; in add mode the section
        // screen gets no bean or id.
        if (operationType != 1) {
            if (healthRecDetail != null) {
                bundle.putSerializable("bean", healthRecDetail);
                // The id normally comes from the list entry, but in family mode it comes from the
                // detail itself, because no list entry exists there.
                if (!fromFamily) {
                    bundle.putString("id", healthRecord.userHealthRecordsId);
                } else {
                    bundle.putString("id", healthRecDetail.id);
                }
                // A detail whose isDoctorView is "0" blocks every section: a toast is shown and
                // nothing opens.
                if ("0".equals(healthRecDetail.isDoctorView)) {
                    toast("该用户尚未开放查看健康档案权限");
                    return;
                }
                // When isDoctorUpdate is "0", the mode drops to view only by overwriting the
                // field. Outside family mode, later clicks therefore also stay view only; family
                // mode resets the field at the top of the next click.
                if ("0".equals(healthRecDetail.isDoctorUpdate)) {
                    operationType = 3;
                }
            }
        }
        bundle.putSerializable("BUNDLE_PATIENT", patient);
        bundle.putSerializable("FAMILY_BUNDLE", familyBundle);
        bundle.putInt("operation", operationType);
        switch (v.getId()) {
            case R.id.zr_base_info:
                go(HealthRecordBaseInfoActivity.class, bundle);
                break;
            case R.id.zr_live_sytle:
                // While adding without a card, every section except base info refuses to open. For
                // example, a family with no detail yet gets mode 1, so tapping this row only shows
                // a toast until an event with a card arrives.
                if (!hasCard) {
                    if (operationType == 1) {
                        toast("请先填写完基本信息");
                        return;
                    }
                }
                go(HealthRecordLiveStyleActivity.class, bundle);
                break;
            case R.id.zr_jws:
                if (!hasCard) {
                    if (operationType == 1) {
                        toast("请先填写完基本信息");
                        return;
                    }
                }
                go(JwsActivity.class, bundle);
                break;
            case R.id.zr_yys:
                if (!hasCard) {
                    if (operationType == 1) {
                        toast("请先填写完基本信息");
                        return;
                    }
                }
                go(MedicalHistoryActivity.class, bundle);
                break;
            case R.id.zr_check:
                if (!hasCard) {
                    if (operationType == 1) {
                        toast("请先填写完基本信息");
                        return;
                    }
                }
                go(HealthCheckActivity.class, bundle);
                break;
        }
    }

    @Subscribe
    public void onEvent(RefreshHealthRecDetailBean bean) {
        // Replaces any detail the presenter loaded; an empty card leaves hasCard as it was.
        healthRecDetail = bean.mHealthRecDetailBean;
        if (!TextUtils.isEmpty(healthRecDetail.card)) {
            hasCard = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the start of onCreate, which happens even when the screen
        // closes early for a missing list entry.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showHealthRecordDetail(HealthRecDetailBean bean) {
        // The detail is only stored here; the sections read it on the next click.
        healthRecDetail = bean;
    }

    @Override
    public void showHealthRecordDetailError(String msg) {
        showProg(msg);
    }

    @Override
    public void showLoadingState() {
        hideProg();
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }
}
