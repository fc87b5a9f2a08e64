/*
 * Collects gender, weight, height and age and, once all four are non-empty, opens
 * HealthToolsResultActivity with a Health of type 3 under BIND_HEALTH. It gathers the same inputs
 * as BMActivity and differs only in its layout and type value. Gender is picked from a two-item
 * list that writes into tvGender, and the other values are typed. All of them reach the result
 * screen as unparsed strings.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.healthTools;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Health;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.SimpleListDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class BMRActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.sb)
    StateButton sb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmr);
        // Follows setContentView because the bound views must already be inflated.
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
    }


    /**
     * Writes the selected entry into tvGender, so the label itself holds the chosen gender, both
     * for validation and for the Health built on submit.
     */
    private void showGenderDialog() {
        final List<String> genders = new ArrayList<>();
        genders.add("男");
        genders.add("女");
        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return genders;
            }
        };
        dialog.setTitle("选择性别");
        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                tvGender.setText(genders.get(pos));
            }
        });
    }

    @OnClick({R.id.tv_gender, R.id.sb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gender:
                showGenderDialog();
                break;
            case R.id.sb:
                // Nothing is built or sent unless every field has text.
                if(isInputValid()){
                    Health health=new Health();
                    health.gender=tvGender.getText().toString();
                    health.weight=etWeight.getText().toString();
                    health.height=etHeight.getText().toString();
                    health.age=etAge.getText().toString();
                    // Type 3 is what separates this request from BMActivity's type 1 at the result
                    // screen, since the fields carried are identical.
                    health.type=3;
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("BIND_HEALTH",health);
                    go(HealthToolsResultActivity.class,bundle);
                }
                break;
        }
    }

    /**
     * Checks gender, weight, height and age in that order and prompts only for the first empty
     * one; for example, with everything blank the user sees just the gender prompt. Values are not
     * checked for range or for being numbers.
     */
    private boolean isInputValid(){
        boolean isValid=false;
        if(TextUtils.isEmpty(tvGender.getText().toString())){
            toast("请选择性别");
        }else if(TextUtils.isEmpty(etWeight.getText().toString())){
            toast("请填写体重");
        }else if(TextUtils.isEmpty(etHeight.getText().toString())){
            toast("请填写身高");
        }else if(TextUtils.isEmpty(etAge.getText().toString())){
            toast("请填写年龄");
        }else {
            isValid=true;
        }
        return isValid;
    }
}
