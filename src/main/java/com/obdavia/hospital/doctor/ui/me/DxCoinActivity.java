/*
 * Shows the doctor's coin summary from the cached login data and links to two other screens.
 * onCreate fills the total, a day label chosen by dayType, and the coin amount prefixed with "+".
 * Clicks on the detail row open the coin history, and clicks on the sign row open the sign screen.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.common.SignActivity;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class DxCoinActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_coin_detail)
    ZebraLayout zlCoinDetail;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.sign_linear)
    LinearLayout signLinear;
    @BindView(R.id.tv_coin)
    TextView tvCoin;

    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dx_coin);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);
        // Appending "" turns the total into text, whatever its numeric type.
        zlCoinDetail.setTitle(loginInfo.DXCoinTotal + "");
        // Only 0 and 1 pick a label; any other value leaves the layout's own text in tvDate.
        switch (loginInfo.dayType) {
            case 0:
                tvDate.setText("今日");
                break;
            case 1:
                tvDate.setText("明日");
                break;
            default:
                break;
            
        }
        tvCoin.setText("+" + loginInfo.DXcoin);
    }

    /**
     * One handler serves both views, and it branches on the clicked view's id.
     */
    @OnClick({R.id.zl_coin_detail, R.id.sign_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zl_coin_detail:
                go(DxCoinDetailActivity.class);
                break;
            case R.id.sign_linear:
                go(SignActivity.class);
                
                break;
        }
    }
}
