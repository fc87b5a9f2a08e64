/*
 * Shows one family member's identity details and ID-card photos, and lets the user open either
 * photo full screen. onCreate binds the views and reads the FamilyMember from the intent extras.
 * It then asks UserAuthenticationPresenter to load that member's authentication info, and the
 * presenter calls back showAuthenticationInfo, which fills the rows and loads the photos with
 * Glide. That callback also stores the info in authInfo, which onViewClicked reads to build the
 * preview. The presenter is released in onDestroy.
 */
package com.obdavia.hospital.doctor.ui.fr_familydoctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.FamilyMember;
import com.obdavia.hospital.core.entry.UserAuthenticationInfo;
import com.obdavia.hospital.core.presenter.doctor.UserAuthenticationPresenter;
import com.obdavia.hospital.core.view.common2.UserAuthenticationView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;

/**
 * 描述：家庭基本信息
 */

public class FamilyBasicInfoActivity extends BaseActivity implements UserAuthenticationView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_name)
    ZebraLayout zlName;
    @BindView(R.id.zl_idcard)
    ZebraLayout zlIdcard;
    @BindView(R.id.zl_sex)
    ZebraLayout zlSex;
    @BindView(R.id.zl_age)
    ZebraLayout zlAge;
    @BindView(R.id.zl_phone)
    ZebraLayout zlPhone;
    @BindView(R.id.img_correct_side)
    ImageView imgCorrectSide;
    @BindView(R.id.img_opposite_side)
    ImageView imgOppositeSide;
    @BindView(R.id.tv_currentAddress)
    TextView tvCurrentAddress;

    /**
     * Created in initData; onDestroy checks it for null before releasing it.
     */
    private UserAuthenticationPresenter presenter;

    /**
     * Read from the "BUNDLE_FAMILY_MEMBER" extra; when it is absent, nothing is loaded and the
     * title stays unchanged.
     */
    private FamilyMember familyMember;

    /**
     * Null until showAuthenticationInfo receives a non-null result; the click handler relies on
     * this to do nothing before data arrives.
     */
    private UserAuthenticationInfo authInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fr_family_basic_info);
        // Views must be bound before the title bar listener is set and before initData uses
        // titleBar.
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);

        initData();
    }

    private void initData() {
        presenter = new UserAuthenticationPresenter(this);
        // The extra is cast to FamilyMember, so the caller must put a FamilyMember (or null) under
        // this key.
        familyMember = (FamilyMember) getIntent().getExtras().getSerializable("BUNDLE_FAMILY_MEMBER");
        if (familyMember != null) {
            titleBar.setTitle("" + familyMember.familyname);
            // The request is keyed by familyId; the result comes back through
            // showAuthenticationInfo.
            presenter.loadUserAuthentication(familyMember.familyId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showMessage(String msg) {
        showProg(msg);
    }

    @Override
    public void showLoading() {
        hideProg();
    }

    @Override
    public void showAuthenticationInfo(UserAuthenticationInfo info) {
        // A null result is ignored, so the views keep their layout defaults and authInfo stays
        // null.
        if (info != null) {
            authInfo = info;
            // Each empty or null field shows the "未填写" placeholder instead of a blank row.
            zlName.setRightInfo(TextUtils.isEmpty(info.userName) ? "未填写" : info.userName);
            zlIdcard.setRightInfo(TextUtils.isEmpty(info.IDNumber) ? "未填写" : info.IDNumber);
            // Sex arrives as a code: "1" shows 男, "2" shows 女, and any other value, including
            // null, shows the placeholder.
            if ("1".equals(info.sex)) {
                zlSex.setRightInfo("男");
            } else if ("2".equals(info.sex)) {
                zlSex.setRightInfo("女");
            } else {
                zlSex.setRightInfo("未填写");
            }
            zlAge.setRightInfo(TextUtils.isEmpty(info.age) ? "未填写" : info.age);
            zlPhone.setRightInfo(TextUtils.isEmpty(info.phone) ? "未填写" : info.phone);
            tvCurrentAddress.setText(TextUtils.isEmpty(info.currentAddress) ? "未填写" : info.currentAddress);

            // Only the first image in each list is used; a null or empty list leaves that
            // ImageView unchanged. DiskCacheStrategy.ALL caches both the downloaded and the
            // resized image, and dontAnimate skips Glide's fade-in.
            if (info.IDNumberImage1 != null && info.IDNumberImage1.size() > 0) {
                Glide.with(mContext).load(info.IDNumberImage1.get(0).accessUrl)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imgCorrectSide);
            }
            if (info.IDNumberImage2 != null && info.IDNumberImage2.size() > 0) {
                Glide.with(mContext).load(info.IDNumberImage2.get(0).accessUrl)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imgOppositeSide);
            }

        }
    }

    @OnClick({R.id.img_correct_side, R.id.img_opposite_side})
    public void onViewClicked(View view) {
        // nothing to preview until the authentication info has been loaded
        if (authInfo == null) {
            return;
        }
        // Each branch checks its own list again because authInfo can be non-null while that side's
        // image list is empty.
        switch (view.getId()) {
            case R.id.img_correct_side:
                if (authInfo.IDNumberImage1 != null && authInfo.IDNumberImage1.size() > 0) {
                    // The preview screen takes a list of ImageItem, so the single URL is wrapped
                    // in a one-element list and opened at position 0.
                    ArrayList<ImageItem> items = new ArrayList<>();
                    ImageItem item = new ImageItem();
                    item.path = authInfo.IDNumberImage1.get(0).accessUrl;
                    items.add(item);
                    Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                    intent.putExtra("extra_image_items", items);
                    intent.putExtra("selected_image_position", 0);
                    intent.putExtra("extra_from_items", true);
                    startActivityForResult(intent, 257);
                }
                break;
            case R.id.img_opposite_side:
                if (authInfo.IDNumberImage2 != null && authInfo.IDNumberImage2.size() > 0) {
                    ArrayList<ImageItem> items = new ArrayList<>();
                    ImageItem item = new ImageItem();
                    item.path = authInfo.IDNumberImage2.get(0).accessUrl;
                    items.add(item);
                    Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                    intent.putExtra("extra_image_items", items);
                    intent.putExtra("selected_image_position", 0);
                    intent.putExtra("extra_from_items", true);
                    startActivityForResult(intent, 257);
                }
                break;
        }
    }
}
