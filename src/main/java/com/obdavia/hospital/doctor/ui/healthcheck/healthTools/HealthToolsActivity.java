/*
 * Menu screen that opens one health calculator for each tapped entry. onCreate sets the layout,
 * binds the views and registers the title bar listener. onViewClicked maps each of eight view ids
 * to its activity and passes no extras.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.healthTools;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ImageText;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class HealthToolsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.it_bm)
    ImageText itBm;
    @BindView(R.id.it_bmr)
    ImageText itBmr;
    @BindView(R.id.it_ec)
    ImageText itEc;
    @BindView(R.id.it_fbhr)
    ImageText itFbhr;
    @BindView(R.id.it_nutrients)
    ImageText itNutrients;
    @BindView(R.id.it_bmi)
    ImageText itBmi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_tools);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);

    }

    /**
     * The last two ids, it_dbw and it_whr, have no fields in this class but are still clickable
     * through this handler. An id not in the switch does nothing.
     */
    @OnClick({R.id.it_bm, R.id.it_bmr, R.id.it_ec, R.id.it_fbhr, R.id.it_nutrients,R.id.it_bmi,R.id.it_dbw,R.id.it_whr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.it_bm:
                // Calling go with only a class starts the calculator without a Bundle. ECActivity
                // and FbhrActivity then gather their own inputs and pass their own Health object
                // on.
                go(BMActivity.class);
                break;
            case R.id.it_bmr:
                go(BMRActivity.class);
                break;
            case R.id.it_ec:
                go(ECActivity.class);
                break;
            case R.id.it_fbhr:
                go(FbhrActivity.class);
                break;
            case R.id.it_nutrients:
                go(NutrientsActivity.class);
                break;
            case R.id.it_bmi:
                go(BMIActivity.class);
                break;
            case R.id.it_dbw:
                go(DBWActivity.class);
                break;
            case R.id.it_whr:
                go(whrActivity.class);
                break;
        }
    }
}
