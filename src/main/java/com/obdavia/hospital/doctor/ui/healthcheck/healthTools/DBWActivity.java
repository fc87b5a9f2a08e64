/*
 * Collects gender and height and, when both are filled in, opens HealthToolsResultActivity with a
 * Health of type 6 under the key BIND_HEALTH. Gender comes from a two-item list dialog that writes
 * into tvGender, and height is typed. Weight and age are not asked for on this screen.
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

public class DBWActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.sb)
    StateButton sb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dbw);
        // Has to run after setContentView so the views exist.
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
    }

    /**
     * Stores the chosen gender as tvGender's text, which is later both validated and copied into
     * the Health.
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
                if(isInputValid()){
                    Health health=new Health();
                    health.gender=tvGender.getText().toString();
                    health.height=etHeight.getText().toString();
                    // Type 6 identifies this tool to the result screen; weight and age stay unset.
                    health.type=6;
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("BIND_HEALTH",health);
                    go(HealthToolsResultActivity.class,bundle);
                }
                break;
        }
    }

    /**
     * Checks gender before height and prompts for the first one missing, so a filled height alone
     * still fails until a gender is chosen.
     */
    private boolean isInputValid(){
        boolean isValid=false;
        if(TextUtils.isEmpty(tvGender.getText().toString())){
            toast("请选择性别");
        }else if(TextUtils.isEmpty(etHeight.getText().toString())){
            toast("请填写身高");
        }else {
            isValid=true;
        }
        return isValid;
    }
}
