/*
 * Shows a vaccine reservation passed in the intent and lets the doctor change its time, dial the
 * contact phone, or mark it as inoculated or not inoculated. initData fills the rows and locks the
 * screen when the state is already "1". Each state button sets reservation_state on the in-memory
 * order, "1" or "2", and saves the whole order through VaccineReservationPresenter with the cached
 * doctor id. The presenter reports back through the ActionResultView methods, and a successful
 * save closes the screen.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.VaccineOrder;
import com.obdavia.hospital.core.presenter.index.VaccineReservationPresenter;
import com.obdavia.hospital.core.view.index.ActionResultView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.DateTimePickDialog;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.melvarex.base.util.ParseUtils;

/**
 * 疫苗预约详情
 */
public class VaccineDetailActivity extends BaseActivity implements ActionResultView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_vaccine_name)
    ZebraLayout zlVaccineName;
    @BindView(R.id.zl_baby_name)
    ZebraLayout zlBabyName;
    @BindView(R.id.zl_hoapital)
    ZebraLayout zlHoapital;
    @BindView(R.id.zl_time)
    ZebraLayout zlTime;
    @BindView(R.id.zlphone)
    ZebraLayout zlphone;
    @BindView(R.id.btn_inoculated)
    StateButton btnInoculated;
    @BindView(R.id.btn_not_inoculated)
    StateButton btnNotInoculated;
    private LoginInfo loginInfo;
    private VaccineReservationPresenter presenter;
    /**
     * Order read from the intent; it may be null, which every use checks, and picked times and
     * states are written into it before saving.
     */
    private VaccineOrder vaccineOrder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccine_detail);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleBar.setOnTitleBarListener(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);
        presenter = new VaccineReservationPresenter(this);
        // The extras must be present, but the order under "BUNDLE_VACCINE_ORDER" may be missing,
        // leaving vaccineOrder null and the rows empty.
        vaccineOrder = (VaccineOrder) getIntent().getExtras().getSerializable("BUNDLE_VACCINE_ORDER");
        // The time row is highlighted as editable by default and greyed below when the reservation
        // is locked.
        zlTime.setRightInfoColor(R.color.colorAccent);
        if(vaccineOrder != null) {
            zlVaccineName.setRightInfo(vaccineOrder.vaccine_name);
            zlBabyName.setRightInfo(vaccineOrder.baby_name);
            zlHoapital.setRightInfo(vaccineOrder.hoapitalName);
            // vaccination_date is a millisecond timestamp converted to text for ParseUtils, which
            // formats it as date and minutes.
            zlTime.setRightInfo(ParseUtils.formatDate(vaccineOrder.vaccination_date+"","yyyy-MM-dd HH:mm"));
            zlphone.setRightInfo(vaccineOrder.mobile);
            // State "1" means already inoculated, so both buttons and the time row are disabled
            // and the record is read-only.
            if("1".equals(vaccineOrder.reservation_state)){
                btnInoculated.setEnabled(false);
                btnNotInoculated.setEnabled(false);
                zlTime.setEnabled(false);
                zlTime.setRightInfoColor(R.color.colorSubTitleText);
            }
        }

    }

    @OnClick({R.id.zl_time, R.id.zlphone, R.id.btn_inoculated,R.id.btn_not_inoculated})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zl_time:
                DateTimePickDialog dateTimePickDialog = new DateTimePickDialog(mContext);
                // A picked time updates the row and the order in memory only; it is sent to the
                // server only with the next state save.
                dateTimePickDialog.setListener(new DateTimePickDialog.DateTimeSelectListener() {
                    @Override
                    public void onDateTimeSelected(String dateTimeText, long timeInMillis) {
                        zlTime.setRightInfo(ParseUtils.formatDate(timeInMillis+"","yyyy-MM-dd HH:mm"));
                        if(vaccineOrder != null){
                            vaccineOrder.vaccination_date = timeInMillis;
                        }

                    }
                });

                break;

            case R.id.zlphone:
                // Offers a call only when the order has a phone number; confirming opens the
                // dialer without placing the call.
                if (vaccineOrder != null && !TextUtils.isEmpty(vaccineOrder.mobile)) {
                    ConfirmDialog dialog = new ConfirmDialog(mContext);
                    dialog.setTitleText("提示");
                    dialog.setInfoText("是否拨打电话?");
                    dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onSure() {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + vaccineOrder.mobile));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                }
                break;
            case R.id.btn_inoculated:
                if (vaccineOrder != null) {
                    ConfirmDialog dialog = new ConfirmDialog(mContext);
                    dialog.setTitleText("提示");
                    dialog.setInfoText("是否设置为已接种?");
                    dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onSure() {
                            // The state is set on the order before saving, so it stays changed in
                            // memory even if the save fails.
                            vaccineOrder.reservation_state = "1";
                            presenter.saveVaccineReservation(loginInfo.doctorId,vaccineOrder);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                }
                break;
            case R.id.btn_not_inoculated:
                if (vaccineOrder != null) {
                    ConfirmDialog dialog = new ConfirmDialog(mContext);
                    dialog.setTitleText("提示");
                    dialog.setInfoText("是否设置为未接种?");
                    dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onSure() {
                            // State "2" marks the reservation as not inoculated and saves the same
                            // order, including any newly picked time.
                            vaccineOrder.reservation_state = "2";
                            presenter.saveVaccineReservation(loginInfo.doctorId,vaccineOrder);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                }
                break;
        }
    }

    @Override
    public void showError(String message) {
        toast(message);
    }

    /**
     * Called by the presenter when a save succeeds: a success toast, then the screen closes.
     */
    @Override
    public void showLoadingState() {
        toast("保存成功");
        finishLayout();
    }

    /**
     * Shows the progress indicator with the presenter's message text.
     */
    @Override
    public void showActionError(String message) {

        showProg(message);
    }

    @Override
    public void hideLoadingState() {
        hideProg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter with the screen; the null check covers a destroy before initData
        // ran.
        if(presenter != null){
            presenter.onDestroy();
        }
    }
}
