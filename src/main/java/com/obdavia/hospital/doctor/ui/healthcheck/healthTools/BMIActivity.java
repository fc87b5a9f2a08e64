/*
 * Collects weight and height and checks that both are filled in. It then opens
 * HealthToolsResultActivity with a Health of type 2 holding them as entered, under the key
 * BIND_HEALTH. Only the sb button is handled, and the screen has no gender or age input.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.healthTools;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Health;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class BMIActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    Titlebar titleBar;

    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.sb)
    StateButton sb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi);
        // Must follow setContentView, since the views are looked up in the inflated layout.
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
    }


    @OnClick({R.id.sb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sb:
                if(isInputValid()){
                    Health health=new Health();
                    health.weight=etWeight.getText().toString();
                    health.height=etHeight.getText().toString();
                    // Type 2 marks the Health as coming from this screen; gender and age are left
                    // unset.
                    health.type=2;
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("BIND_HEALTH",health);
                    go(HealthToolsResultActivity.class,bundle);
                }
                break;
        }
    }


    /**
     * Stops at the first empty field, weight before height, and prompts for it; non-empty text of
     * any kind passes.
     */
    private boolean isInputValid(){
        boolean isValid=false;
        if(TextUtils.isEmpty(etWeight.getText().toString())){
            toast("请填写体重");
        }else if(TextUtils.isEmpty(etHeight.getText().toString())){
            toast("请填写身高");
        }else {
            isValid=true;
        }
        return isValid;
    }
}
