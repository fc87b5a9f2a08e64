/*
 * Shows a user's avatar, name and gender from a UserData object passed in the launching intent.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.UserData;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.melvarex.base.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 用户个人信息
 *
 */
public class UserHomePageActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.iv)
    CircleImageView iv;
    @BindView(R.id.zl_name)
    ZebraLayout zlName;
    @BindView(R.id.zl_sex)
    ZebraLayout zlSex;

    private UserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home_page);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        // The extras must hold a UserData under BUNDLE_USERDATA; without extras or that key, the
        // field reads that follow would fail.
        userData = (UserData) getIntent().getExtras().getSerializable("BUNDLE_USERDATA");
        // TextUtils.isEmpty treats null and "" alike, so a missing name or gender is shown as an
        // empty string.
        zlName.setRightInfo(TextUtils.isEmpty(userData.trueName) ? "" : userData.trueName);
        zlSex.setRightInfo(TextUtils.isEmpty(userData.gender) ? "" : userData.gender);
        // thumbnailIcon is passed as is, with the same head_portrait drawable given for both
        // resource arguments.
        ImageLoader.load2(mContext, userData.thumbnailIcon, R.drawable.head_portrait, R.drawable.head_portrait, iv);
    }
}
