/*
 * A purchasing menu screen with two rows, each opening its own buying screen; the title bar
 * reports to this activity.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

/**
 * 描述：药品采购
 */
public class MedicineBuyingActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_cut_tcm)
    ZebraLayout zlCutTcm;
    @BindView(R.id.zl_ud_tcm)
    ZebraLayout zlUdTcm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_buying);
        // Binding must follow setContentView, since its lookups search the window's view tree.
        ButterKnife.bind(this);
        // The activity itself is passed as the title bar's listener.
        titleBar.setOnTitleBarListener(this);
    }

    @OnClick({R.id.zl_cut_tcm, R.id.zl_ud_tcm})
    public void onViewClicked(View view) {
        // Branches on the clicked id, so each row maps to exactly one target screen.
        switch (view.getId()) {
            case R.id.zl_cut_tcm:
                go(TCMBuyingActivity.class);
                break;
            case R.id.zl_ud_tcm:
                go(UDTCMBuyingActivity.class);
                break;
        }
    }
}
