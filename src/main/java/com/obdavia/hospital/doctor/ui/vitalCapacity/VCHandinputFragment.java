/*
 * Lets the user enter a lung capacity reading on four digit wheels, with a name, and saves it
 * through LungCapacityEditPresenter, which reports back through the LungCapacityView callbacks
 * below. The reading belongs to the patient passed in the arguments under BUNDLE_PATIENT, or to
 * the logged-in user from the cache when there are no arguments. Views are bound in onCreateView,
 * so onViewCreated and the click handler depend on that having run first. The showLoadingState
 * callback opens VCHistoryActivity and finishes the host activity.
 */
package com.obdavia.hospital.doctor.ui.vitalCapacity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.LungCapacity;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.index.LungCapacityEditPresenter;
import com.obdavia.hospital.core.view.index.LungCapacityView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.SimpleEditDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.melvarex.base.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class VCHandinputFragment extends BaseFragment implements LungCapacityView {
    /**
     * Returned by ButterKnife.bind and holds the bindings made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.zl_name)
    ZebraLayout zlName;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.wp1)
    WheelPicker wp1;
    @BindView(R.id.wp2)
    WheelPicker wp2;
    @BindView(R.id.wp3)
    WheelPicker wp3;
    @BindView(R.id.wp4)
    WheelPicker wp4;
    @BindView(R.id.sb_save)
    StateButton sbSave;
    private LungCapacityEditPresenter presenter;
    private LoginInfo loginInfo;
    private List<String> digits;
    /**
     * Kept so showLoadingState can pass the same bundle on to the history screen.
     */
    private Bundle arguments;
    /**
     * Set only when arguments are present; whether it is null decides which id and which last
     * argument the save uses.
     */
    private Patient patient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vc_handinput_fragment, container, false);
        // Binds the annotated fields and the click handler to the inflated view, so they exist by
        // the time onViewCreated runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new LungCapacityEditPresenter(this);
        loginInfo = cacheUtils.get(LoginInfo.class);
        // Each wheel shows the strings 0 to 9, so an item's position equals the digit it shows.
        digits = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            digits.add(i + "");
        }
        wp1.setData(digits);
        wp2.setData(digits);
        wp3.setData(digits);
        wp4.setData(digits);

        arguments = getArguments();
        if (arguments != null) {
            patient = (Patient) arguments.getSerializable("BUNDLE_PATIENT");
            // Shows the real name, or the formatted mobile number when the name is empty.
            zlName.setRightInfo(TextUtils.isEmpty(patient.trueName) ? AppUtils.formatMobile(patient.mobile) : patient.trueName);
        } else {
            zlName.setRightInfo(TextUtils.isEmpty(loginInfo.trueName) ? AppUtils.formatMobile(loginInfo.mobile) : loginInfo.trueName);
        }
    }

    @OnClick({R.id.zl_name, R.id.sb_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zl_name:
                // The dialog accepts any text; the empty-name check happens only in the save
                // branch.
                SimpleEditDialog editDialog = new SimpleEditDialog(activity) {
                    @Override
                    public String getTitle() {
                        return "请输入姓名";
                    }

                    @Override
                    public boolean validate(String text) {
                        return true;
                    }
                };
                editDialog.setListener(new SimpleEditDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        zlName.setRightInfo(text);
                    }
                });
                editDialog.show();
                break;
            case R.id.sb_save:
                // The four wheels each give one digit of the value
                String s = "" + wp1.getCurrentItemPosition() +
                        wp2.getCurrentItemPosition() +  wp3.getCurrentItemPosition() +  wp4.getCurrentItemPosition();
                // Concatenating the positions reads the wheels left to right as thousands down to
                // units: 0, 3, 5, 0 gives "0350", which parses to 350, so the value ranges from 0
                // to 9999.
                int value = Integer.parseInt(s);
                String name = zlName.getRightInfo();
                // A name is treated as missing when it is empty or equals the same prompt string
                // the dialog uses as its title.
                if(!TextUtils.isEmpty(name) && !("请输入姓名".equals(name))){

                    // All four wheels at zero is refused with a toast instead of saving 0.
                    if("0000".equals(s)){
                        showToast("请输入肺活量大小");
                    }else{
                        // A patient reading is saved under the patient's userId with last argument
                        // 2; otherwise it is saved under the doctor's own id with 1.
                        if(patient != null){
                            presenter.saveLungCapacity(name,value,patient.userId,2);
                        }else{
                            presenter.saveLungCapacity(name,value,loginInfo.doctorId,1);
                        }

                    }
                }
                else{
                    showToast("请输入姓名");
                }


                break;
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Left empty because this screen only saves readings and does not list them.
     */
    @Override
    public void showLungCapacities(List<LungCapacity> records) {

    }

    @Override
    public void showLoadingState() {
        // Forwarding the arguments hands the history screen the same BUNDLE_PATIENT, so it shows
        // that patient's records.
        if(arguments != null){
            goTo(VCHistoryActivity.class,arguments);
            activity.finish();
        }else{
            goTo(VCHistoryActivity.class);
            activity.finish();
        }
        activity.finish();
    }

    @Override
    public void showLungCapacityError(String msg) {
        showProgress2(msg);
    }

    @Override
    public void hideLoadingState() {
        hideProgress2();
    }
}
