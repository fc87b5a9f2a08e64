/*
 * Shows one lifestyle record as nine drop-choose fields and lets the user change each one from a
 * fixed option list. Each choice is written to both the view and a field of healthRecord. onCreate
 * reads the intent extras, and operation sets the mode: 1 starts from an empty bean and leaves the
 * views blank, any other value fills the views from the passed record, and 3 also hides the save
 * bar and attaches no click listeners. Saving passes healthRecord to LifestyleRecordSavePresenter.
 * On success the edited bean is posted on EventBus as RefreshHealthRecDetailBean and the screen
 * closes; showError toasts and closes.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.FamilyBundle;
import com.obdavia.hospital.core.entry.HealthRecDetailBean;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.entry.UserHealthRecordsIdBean;
import com.obdavia.hospital.core.presenter.index.LifestyleRecordSavePresenter;
import com.obdavia.hospital.core.view.index.UserHealthRecordsIdView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.eventbus.RefreshHealthRecDetailBean;
import com.obdavia.hospital.uicore.widget.DropChooseLayout;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ListPopup;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 生活方式记录
 */

public class HealthRecordLiveStyleActivity extends BaseActivity implements View.OnClickListener, UserHealthRecordsIdView {
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.dc_cfpf)
    DropChooseLayout dcCfpf;
    @BindView(R.id.dc_drink)
    DropChooseLayout dcDrink;
    @BindView(R.id.dc_qcl)
    DropChooseLayout dcQcl;
    @BindView(R.id.dc_rllx)
    DropChooseLayout dcRllx;
    @BindView(R.id.dc_smoke)
    DropChooseLayout dcSmoke;
    @BindView(R.id.dc_toilet)
    DropChooseLayout dcToilet;
    @BindView(R.id.dc_tydl)
    DropChooseLayout dcTydl;
    @BindView(R.id.dc_water)
    DropChooseLayout dcWater;
    @BindView(R.id.dc_zyb)
    DropChooseLayout dcZyb;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    private LifestyleRecordSavePresenter presenter;//保存生活方式

    /**
     * Taken from the "id" extra and passed unchanged to saveLifestyleRecord together with
     * operation.
     */
    private String recordId;
    private Patient patient;
    /**
     * Bean that every selection writes into and that is later saved and posted; onCreate makes
     * sure it is non-null before any view or click uses it.
     */
    private HealthRecDetailBean healthRecord;
    private FamilyBundle familyBundle;
    /**
     * Mode code from the "operation" extra: 1 means a new record, 3 means read-only, and other
     * values mean editing an existing record.
     */
    private int operation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_record_live_style);
        ButterKnife.bind(this);

        presenter = new LifestyleRecordSavePresenter(this);

        // The extras are used without a null check, so callers must start this screen with an
        // extras bundle carrying these keys.
        Bundle bundle = getIntent().getExtras();
        patient = (Patient) bundle.getSerializable("BUNDLE_PATIENT");
        operation = bundle.getInt("operation");
        healthRecord = (HealthRecDetailBean) bundle.getSerializable("bean");
        familyBundle = (FamilyBundle) bundle.getSerializable("FAMILY_BUNDLE");
        recordId = bundle.getString("id");

        // Outside create mode there is nothing to show without a record, so finishLayout is asked
        // to close the screen. The method still runs to its end, and the null bean is replaced
        // below, so fillViews does not dereference null.
        if (operation != 1 && healthRecord == null) {
            finishLayout();
        }

        titleBar.setOnTitleBarListener(this);

        // In read-only mode (3) no field reacts to taps and the save bar is removed, so the record
        // cannot be changed or submitted.
        if (operation != 3) {
            dcDrink.setOnClickListener(this);
            dcSmoke.setOnClickListener(this);
            dcTydl.setOnClickListener(this);
            dcZyb.setOnClickListener(this);
            dcQcl.setOnClickListener(this);
            dcCfpf.setOnClickListener(this);
            dcWater.setOnClickListener(this);
            dcToilet.setOnClickListener(this);
            dcRllx.setOnClickListener(this);
            btSave.setOnClickListener(this);
        } else {
            rlSave.setVisibility(View.GONE);
        }

        // Gives selections and saving a bean to write into, for example when operation is 1 and no
        // "bean" extra was passed.
        if (healthRecord == null) {
            healthRecord = new HealthRecDetailBean();
        }

        // Only an existing record prefills the fields; in create mode the views keep their layout
        // defaults.
        if (operation != 1) {
            fillViews();
        }

    }

    /**
     * Copies nine string fields of healthRecord into their views. The view-to-field pairing here
     * must match the one each onClick case writes back, or a saved value would land in the wrong
     * field.
     */
    private void fillViews() {
        dcTydl.setText(healthRecord.exercise);
        dcSmoke.setText(healthRecord.smoking);
        dcDrink.setText(healthRecord.drinking);
        dcZyb.setText(healthRecord.dangerous);
        dcCfpf.setText(healthRecord.kitchen);
        dcRllx.setText(healthRecord.fuelType);
        dcWater.setText(healthRecord.drinkingWater);
        dcToilet.setText(healthRecord.toilet);
        dcQcl.setText(healthRecord.animalColumn);
    }

    /**
     * Each drop-choose case builds a ListPopup over a fixed option list, anchors it to the tapped
     * view, and on selection stores the option text itself, not its index, in both the view and
     * the bean. For example, picking index 1 under dc_tydl sets exercise to "经常锻炼".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dc_tydl: {
                final List<String> items = Arrays.asList("从不锻炼", "经常锻炼", "健身爱好者");
                ListPopup popup = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return items;
                    }
                };
                popup.show(this, dcTydl);
                popup.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int index) {
                        String value = items.get(index);
                        dcTydl.setText(value);
                        healthRecord.exercise = value;
                    }
                });
            }
            break;
            case R.id.dc_smoke: {
                final List<String> items = Arrays.asList("从不吸烟", "偶尔吸");
                ListPopup popup = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return items;
                    }
                };
                popup.show(this, dcSmoke);
                popup.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int index) {
                        String value = items.get(index);
                        dcSmoke.setText(value);
                        healthRecord.smoking = value;
                    }
                });
            }
            break;
            case R.id.dc_drink: {
                final List<String> items = Arrays.asList("从不喝酒", "小喝一点");
                ListPopup popup = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return items;
                    }
                };
                popup.show(this, dcDrink);
                popup.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int index) {
                        String value = items.get(index);
                        dcDrink.setText(value);
                        healthRecord.drinking = value;
                    }
                });
            }
            break;
            case R.id.dc_zyb: {
                final List<String> items = Arrays.asList("粉尘", "放射物质", "毒物", "化学物品");
                ListPopup popup = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return items;
                    }
                };
                popup.show(this, dcZyb);
                popup.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int index) {
                        String value = items.get(index);
                        dcZyb.setText(value);
                        healthRecord.dangerous = value;
                    }
                });
            }
            break;
            case R.id.dc_cfpf: {
                final List<String> items = Arrays.asList("无", "油烟机", "排风扇", "烟囱");
                ListPopup popup = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return items;
                    }
                };
                popup.show(this, dcCfpf);
                popup.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int index) {
                        String value = items.get(index);
                        dcCfpf.setText(value);
                        healthRecord.kitchen = value;
                    }
                });
            }
            break;
            case R.id.dc_rllx: {
                final List<String> items = Arrays.asList("液化气", "煤", "沼气", "天然气", "柴火");
                ListPopup popup = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return items;
                    }
                };
                popup.show(this, dcRllx);
                popup.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int index) {
                        String value = items.get(index);
                        dcRllx.setText(value);
                        healthRecord.fuelType = value;
                    }
                });
            }
            break;
            case R.id.dc_water: {
                final List<String> items = Arrays.asList("自来水", "净化水", "井水", "河湖水", "塘水");
                ListPopup popup = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return items;
                    }
                };
                popup.show(this, dcWater);
                popup.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int index) {
                        String value = items.get(index);
                        dcWater.setText(value);
                        healthRecord.drinkingWater = value;
                    }
                });
            }
            break;
            case R.id.dc_toilet: {
                final List<String> items = Arrays.asList("卫生厕所", "粪池式", "马桶", "露天粪坑", "简易棚厕");
                ListPopup popup = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return items;
                    }
                };
                popup.show(this, dcToilet);
                popup.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int index) {
                        String value = items.get(index);
                        dcToilet.setText(value);
                        healthRecord.toilet = value;
                    }
                });
            }
            break;
            case R.id.dc_qcl: {
                final List<String> items = Arrays.asList("单设", "室内", "室外");
                ListPopup popup = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return items;
                    }
                };
                popup.show(this, dcQcl);
                popup.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int index) {
                        String value = items.get(index);
                        dcQcl.setText(value);
                        healthRecord.animalColumn = value;
                    }
                });
            }
            break;
            // The record owner is familyBundle.familyHead when a family bundle was passed,
            // otherwise patient.userId. A launch without FAMILY_BUNDLE must therefore carry
            // BUNDLE_PATIENT.
            case R.id.bt_save:
                if (familyBundle != null) {
                    presenter.saveLifestyleRecord(familyBundle.familyHead,operation, recordId, healthRecord, familyBundle);
                } else {
                    presenter.saveLifestyleRecord(patient.userId, operation, recordId, healthRecord, familyBundle);
                }
                break;
        }
    }

    /**
     * Any reported error, including a failed save, is shown and then closes the screen, so unsaved
     * selections are dropped.
     */
    @Override
    public void showError(String error) {
        toast(error);
        finishLayout();
    }

    @Override
    public void showHealthRecordId(UserHealthRecordsIdBean data) {
        EventBus.getDefault().post(new RefreshHealthRecDetailBean(healthRecord));
        finishLayout();
    }

    @Override
    public void showHealthRecordIdError(String message) {
        showProg(message);
    }

    @Override
    public void showLoadingState() {
        hideProg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
