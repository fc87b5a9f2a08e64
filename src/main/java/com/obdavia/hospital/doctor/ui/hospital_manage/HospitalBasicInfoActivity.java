/*
 * Edits a hospital's basic profile. On create it asks the presenter for the current data, and
 * showBasicInfo fills the form. On save the trimmed text is copied back into the same
 * HospitalBasicInfo object and sent with the hospital id. Type and grade come from fixed popup
 * lists, and the address area comes from a province, city and district wheel dialog built from
 * areas loaded on demand. Each picker writes its choice straight into basicInfo, so picked values
 * and loaded fields not shown on screen stay in the object until save. After a save,
 * hideLoadingState shows a toast and closes the screen.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Area;
import com.obdavia.hospital.core.entry.HospitalBasicInfo;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.hospital_manage.HospitalInfoPresenter;
import com.obdavia.hospital.core.view.hospital_manage.HospitalBasicInfoView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.ThreeRankWheelDialog;
import com.obdavia.hospital.uicore.widget.DropChooseLayout;
import com.obdavia.hospital.uicore.widget.ListPopup;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.melvarex.base.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HospitalBasicInfoActivity extends BaseActivity implements HospitalBasicInfoView {
  @BindView(R.id.title_bar) Titlebar titleBar;
  @BindView(R.id.et_name)EditText etName;
  @BindView(R.id.dc_type) DropChooseLayout dcType;
  @BindView(R.id.dc_grade) DropChooseLayout dcGrade;
  @BindView(R.id.et_master)EditText etMaster;
  @BindView(R.id.et_phone)EditText etPhone;
  @BindView(R.id.et_fax)EditText etFax;
  @BindView(R.id.et_email)EditText etEmail;
  @BindView(R.id.zl_address)ZebraLayout zlAddress;
  @BindView(R.id.et_sub_address)EditText etSubAddress;
  @BindView(R.id.btn_save) StateButton btnSave;

  private HospitalInfoPresenter presenter;
  private  LoginInfo loginInfo;
  /**
   * This starts empty so pickers can write into it before the load returns; showBasicInfo swaps in
   * the loaded object when one arrives.
   */
  private HospitalBasicInfo basicInfo;
  /**
   * A popup position indexes this list, and the chosen text itself, not the index, is stored in
   * basicInfo.type.
   */
  final List<String> profitTypes = Arrays.asList("营利","非营利");
  /**
   * A popup position indexes this list, and the chosen text is stored in basicInfo.grade.
   */
  final List<String> hospitalGrades = Arrays.asList("三级甲等","三级乙等","三级丙等",
      "二级甲等","二级乙等","二级丙等","一级甲等","一级乙等","一级丙等"
      ,"无等级");

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hospital_basic_info);
    ButterKnife.bind(this);
    titleBar.setOnTitleBarListener(this);
    loginInfo = mCacheUtils.getObject(LoginInfo.class);
    basicInfo = new HospitalBasicInfo();
    presenter = new HospitalInfoPresenter(this);
    presenter.loadBasicInfo(loginInfo.hospitalId);
  }

  @Override public void showError(String error) {
    toast(error);
  }

  /**
   * cities and districts hold the Area lists behind the second and third wheels; onConfirm indexes
   * them by wheel position, so they must be reassigned whenever those wheels get new items.
   */
  private List<Area> cities = new ArrayList<>();
  private List<Area> districts = new ArrayList<>();
  @Override public void showAreas(List<Area> areas) {
    ThreeRankWheelDialog dialog = new ThreeRankWheelDialog(this) {
      @Override public String getTitle() {
        return "选择位置";
      }

      @Override public List<String> getFirstItems() {
        List<String> provinces = new ArrayList<>();
        for (Area area : areas) {
          provinces.add(area.areaName);
        }
        return provinces;
      }

      @Override public List<String> getSecondItems() {
        // The wheels open on the first province, so the second wheel starts with that province's
        // cities.
        cities = areas.get(0).list;
        List<String> citys = new ArrayList<>();
        for (Area city : cities) {
          citys.add(city.areaName);
        }
        return citys;
      }

      @Override public List<String> getThirdItems() {
        // The third wheel starts with the first city of the first province; the local list below
        // hides the field, so the field is read through the outer-class reference.
        districts = areas.get(0).list.get(0).list;
        List<String> districts = new ArrayList<>();
        for (Area district : HospitalBasicInfoActivity.this.districts) {
          districts.add(district.areaName);
        }
        return districts;
      }
    };

    dialog.setListener(new ThreeRankWheelDialog.ThreeRankListener() {
      @Override public void onConfirm(String area, int provinceIndex, int cityIndex, int districtIndex) {
        Area selectedArea;
        // A districtIndex of -1 means no district was picked, so the city is used instead; a city
        // index of 1 with district -1 stores cities.get(1).areaId.
        if (districtIndex != -1) {
          selectedArea = districts.get(districtIndex);
        } else {
          selectedArea = cities.get(cityIndex);
        }
        zlAddress.setRightInfo(area);
        // Adding an empty string turns the numeric area id into the String field's value.
        basicInfo.area_id =selectedArea.areaId + "";
      }

      @Override public void onFirstSelected(int provinceIndex) {
          // Picking a province replaces the city list and refreshes the second wheel. The third
          // wheel then follows the first city of that province.
          cities = areas.get(provinceIndex).list;
          List<String> citys = new ArrayList<>();
          for (Area city : cities) {
            citys.add(city.areaName);
          }
          dialog.setSecondItems(citys);
          if (!cities.isEmpty()) {
            onSecondSelected(0);
          }
      }

      @Override public void onSecondSelected(int cityIndex) {
        // The local name again hides the field, so the loop reads the outer field just assigned.
        districts = cities.get(cityIndex).list;
        List<String> districts = new ArrayList<>();
        for (Area district : HospitalBasicInfoActivity.this.districts) {
          districts.add(district.areaName);
        }
        dialog.setThirdItems(districts);
      }
    });
  }

  @Override public void showBasicInfoError(String error) {
    showProg(error);
  }

  @Override public void showLoadingState() {
    hideProg();
  }

  @Override public void showBasicInfo(HospitalBasicInfo info) {
    if (info != null) {
      basicInfo = info;
      // Null parts become empty strings so the label never contains the text null; the three names
      // are joined with no separator.
      zlAddress.setRightInfo((basicInfo.sheng == null ? "" : basicInfo.sheng)
          + (basicInfo.shi == null ? "" : basicInfo.shi)
          + (basicInfo.xian == null ? "" : basicInfo.xian));
      etSubAddress.setText(TextUtils.isEmpty(basicInfo.address) ? "" : basicInfo.address);
      etName.setText(TextUtils.isEmpty(basicInfo.name) ? "" : basicInfo.name);
      // info and basicInfo are the same object at this point, so either name reads the same type.
      dcType.setText(TextUtils.isEmpty(info.type) ? "" : info.type);
      dcGrade.setText(TextUtils.isEmpty(basicInfo.grade) ? "" : basicInfo.grade);
      etMaster.setText(TextUtils.isEmpty(basicInfo.master) ? "" : basicInfo.master);
      etPhone.setText(TextUtils.isEmpty(basicInfo.phone) ? "" : basicInfo.phone);
      etFax.setText(TextUtils.isEmpty(basicInfo.fax) ? "" : basicInfo.fax);
      etEmail.setText(TextUtils.isEmpty(basicInfo.email) ? "" : basicInfo.email);
    }
  }

  @Override public void hideLoadingState() {
    // This callback reports success and closes the form, ending the edit.
    toast("保存成功");
    finishLayout();
  }


  @OnClick({ R.id.btn_save, R.id.zl_address, R.id.dc_type,R.id.dc_grade }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_save:
        // All fields are copied before validation, so a rejected save still leaves the trimmed
        // text in basicInfo.
        basicInfo.address = etSubAddress.getText().toString().trim();
        basicInfo.name = etName.getText().toString().trim();
        basicInfo.master = etMaster.getText().toString().trim();
        basicInfo.phone = etPhone.getText().toString().trim();
        basicInfo.fax = etFax.getText().toString().trim();
        basicInfo.email = etEmail.getText().toString().trim();
        // Only the name is required; the email is checked for format only when one is filled in,
        // so a blank email passes.
        if (TextUtils.isEmpty(basicInfo.name)){
          toast("请填写医院名称");
          return;
        }else if (!TextUtils.isEmpty(basicInfo.email)){
          if (!AppUtils.isEmail(basicInfo.email)){
            toast("邮箱格式不正确");
            return;
          }
        }
        presenter.saveBasicInfo(loginInfo.hospitalId,basicInfo);
        break;
      case R.id.zl_address:
        // The area dialog is built only once the presenter delivers the list to showAreas.
        presenter.loadAreas();
        break;
      case R.id.dc_type:
          showTypePicker();
        break;
      case R.id.dc_grade:
        showGradePicker();
        break;
    }
  }
  private void showTypePicker(){
    ListPopup listPopup = new ListPopup() {
      @Override public List<String> getItems() {
        return profitTypes;
      }
    };
    listPopup.show(mContext,dcType);
    listPopup.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
      @Override public void onItemSelected(int position) {
        String selectType = profitTypes.get(position);
        dcType.setText(selectType);
        basicInfo.type = selectType;
      }
    });
  }
  private void showGradePicker(){
    ListPopup listPopup = new ListPopup() {
      @Override public List<String> getItems() {
        return hospitalGrades;
      }
    };
    listPopup.show(mContext,dcGrade);
    listPopup.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
      @Override public void onItemSelected(int position) {
        String selectGrade = hospitalGrades.get(position);
        dcGrade.setText(selectGrade);
        basicInfo.grade = selectGrade;
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The presenter is created in onCreate, and the check covers a destroy before that assignment.
    if (presenter!=null){
      presenter.onDestroy();
    }
  }
}
