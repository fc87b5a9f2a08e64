/*
 * Collects a body weight, an activity picked from a fixed list and a duration, then hands them to
 * HealthToolsResultActivity. onCreate fills two parallel lists whose entries pair by index. The
 * picker's item listener records the chosen index in sportIndex and shows the label in tvSport. On
 * submit, checkInputs must pass before a Health object is built, and its met comes from metValues
 * at sportIndex.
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

/**
 * 能量消耗 expenditure of calorie
 */
public class ECActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.tv_sport)
    TextView tvSport;
    @BindView(R.id.sb)
    StateButton sb;
    @BindView(R.id.et_time)
    EditText etTime;

    /**
     * Labels for the picker. The entry at each index pairs with the value at the same index in
     * metValues, so both lists must keep the same length and order.
     */
    private List<String> sportNames = new ArrayList<>();
    /**
     * Per-activity values read on submit. Its 14 entries match the 14 labels: for example, index 0
     * gives 1.3 and index 13 gives 14.0.
     */
    private List<Double> metValues = new ArrayList<>();

    /**
     * Position of the chosen activity in both lists. It starts at 0 and changes only in the
     * picker's item listener.
     */
    private int sportIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ec);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        // The order of these adds defines the pairing with metValues below. Inserting a label
        // without a value at the same position would shift every later pairing.
        sportNames.add("非活动状态(静坐、看电视)");
        sportNames.add("职业活动(阅读、工作)");
        sportNames.add("家庭劳动");
        sportNames.add("性生活");
        sportNames.add("运动(太极、气功)");
        sportNames.add("快速步行");
        sportNames.add("水上活动(休闲、仰泳)");
        sportNames.add("体能锻炼");
        sportNames.add("舞蹈运动");
        sportNames.add("水上运动(自由泳、慢速、游泳打腿)");
        sportNames.add("跑步(走跑结合)");
        sportNames.add("骑车(缓慢、悠闲)");
        sportNames.add("跑步、冬季运动");
        sportNames.add("骑车(山地、上坡、吃力)");
        metValues.add(1.3D);
        metValues.add(1.5D);
        metValues.add(2.5D);
        metValues.add(2.8D);
        metValues.add(3.0D);
        metValues.add(4.3D);
        metValues.add(4.8D);
        metValues.add(5.0D);
        metValues.add(5.5D);
        metValues.add(5.8D);
        metValues.add(6.0D);
        metValues.add(6.8D);
        metValues.add(7.0D);
        metValues.add(14.0D);

    }

    /**
     * Shared handler for the activity label and the submit button, told apart by view id.
     */
    @OnClick({R.id.tv_sport, R.id.sb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sport:
                showSportPicker();
                break;
            case R.id.sb:
                if (checkInputs()) {
                    // Weight and time are stored as the raw entered strings; no numeric parsing
                    // happens here.
                    Health health = new Health();
                    health.weight = etWeight.getText().toString();
                    health.met = metValues.get(sportIndex);
                    health.time = etTime.getText().toString();
                    // This screen tags its Health with type 4. The result screen receives the
                    // object under the key BIND_HEALTH.
                    health.type = 4;
                    health.met = metValues.get(sportIndex);
                    Bundle bun = new Bundle();
                    bun.putSerializable("BIND_HEALTH", health);
                    go(HealthToolsResultActivity.class, bun);
                }
                break;
        }
    }


    /**
     * Builds a list dialog over sportNames. Choosing row n writes that label into tvSport and sets
     * sportIndex to n, which keeps the shown label and the value read on submit in step.
     */
    private void showSportPicker() {
        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return sportNames;
            }
        };
        dialog.setTitle("选择运动方式");
        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tvSport.setText(sportNames.get(position));
                sportIndex = position;
            }
        });
    }

    /**
     * Checks weight, activity label and time in that order and toasts only the first empty one. It
     * returns true only when all three are non-empty. The label check is what ties submission to a
     * pick, since sportIndex alone can't tell a chosen 0 from unset.
     */
    private boolean checkInputs() {
        if (TextUtils.isEmpty(etWeight.getText().toString())) {
            toast("请填写体重");
        } else if (TextUtils.isEmpty(tvSport.getText().toString())) {
            toast("请选择运动方式");
        } else if (TextUtils.isEmpty(etTime.getText().toString())) {
            toast("请填写运动时间");
        } else {
            return true;
        }
        return false;
    }

}
