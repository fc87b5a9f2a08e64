/*
 * Shows a family member's authentication details read-only: name, ID number, sex, age, phone,
 * current address and the front and back ID card images. onCreate inflates and binds the layout,
 * then initData reads the FamilyMember from the intent, sets the title and asks a
 * UserAuthPresenter to load that member's info. The presenter reports back through the
 * UserAuthenticationView callbacks: showAuthenticationInfo stores the result in userAuthInfo and
 * fills the views. A tap on either card image opens a one-image preview, but only after that info
 * has arrived. The presenter is released in onDestroy.
 */
package com.obdavia.hospital.doctor.ui.me;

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
import com.obdavia.hospital.core.presenter.doctor.UserAuthPresenter;
import com.obdavia.hospital.core.view.common2.UserAuthenticationView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;

public class FamilyBasicInfoActivity extends BaseActivity implements UserAuthenticationView {
    /**
     * Arrives in the intent extras under "BUNDLE_FAMILY_MEMBER"; only its familyname and familyId
     * are read.
     */
    private FamilyMember familyMember;
    /**
     * Stays null until the presenter delivers a result, and onViewClicked treats null as not
     * loaded.
     */
    private UserAuthenticationInfo userAuthInfo;
    private UserAuthPresenter presenter;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_basic_info);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        initData();
    }

    private void initData() {
        presenter=new UserAuthPresenter(this);
        familyMember= (FamilyMember) getIntent().getExtras().getSerializable("BUNDLE_FAMILY_MEMBER");
        // With no member passed, nothing is loaded, so every field keeps its layout text and image
        // taps do nothing.
        if(familyMember!=null){
            titleBar.setTitle(""+familyMember.familyname);
            // The result comes back through showAuthenticationInfo, and failures through
            // showError.
            presenter.loadAuthInfo(familyMember.familyId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is set in initData, so this check only matters if onCreate did not get that
        // far.
        if(presenter!=null){
            presenter.onDestroy();
        }
    }
    @Override
    public void showError(String message) {
        toast(message);
    }

    @Override
    public void showMessage(String message) {
        // A presenter message is shown as the progress indicator's text, not as a toast.
        showProg(message);
    }

    @Override
    public void showLoading() {
        // This callback hides the progress indicator.
        hideProg();
    }

    @Override
    public void showAuthenticationInfo(UserAuthenticationInfo userAuthenticationInfo) {
        // A null result leaves the screen and userAuthInfo unchanged, so image taps stay disabled.
        if(userAuthenticationInfo!=null){
            this.userAuthInfo=userAuthenticationInfo;
            // Null or empty text fields show the "未填写" placeholder, e.g. an empty phone string
            // gives "未填写" instead of a blank row.
            zlName.setRightInfo(TextUtils.isEmpty(userAuthenticationInfo.userName)?"未填写":userAuthenticationInfo.userName);
            zlIdcard.setRightInfo(TextUtils.isEmpty(userAuthenticationInfo.IDNumber)?"未填写":userAuthenticationInfo.IDNumber);
            tvCurrentAddress.setText(TextUtils.isEmpty(userAuthenticationInfo.currentAddress)?"未填写":userAuthenticationInfo.currentAddress);
            // equals is called on the literal, so a null sex code falls through to the placeholder
            // instead of throwing.
            if("1".equals(userAuthenticationInfo.sex)){//1男，2女，其他未填写
                zlSex.setRightInfo("男");
            }else if("2".equals(userAuthenticationInfo.sex)){
                zlSex.setRightInfo("女");
            }else{
                zlSex.setRightInfo("未填写");
            }
            zlAge.setRightInfo(TextUtils.isEmpty(userAuthenticationInfo.age)?"未填写":userAuthenticationInfo.age);
            zlPhone.setRightInfo(TextUtils.isEmpty(userAuthenticationInfo.phone)?"未填写":userAuthenticationInfo.phone);
            // Only the first entry of each image list is shown; a null or empty list leaves the
            // ImageView as the layout set it.
            if(userAuthenticationInfo.IDNumberImage1!=null&&userAuthenticationInfo.IDNumberImage1.size()>0){
                // dontAnimate skips Glide's transition, and DiskCacheStrategy.ALL caches both the
                // downloaded and the transformed image on disk.
                Glide.with(mContext)
                        .load(userAuthenticationInfo.IDNumberImage1.get(0).accessUrl)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imgCorrectSide);
            }
            if(userAuthenticationInfo.IDNumberImage2!=null&&userAuthenticationInfo.IDNumberImage2.size()>0){
                Glide.with(mContext)
                        .load(userAuthenticationInfo.IDNumberImage2.get(0).accessUrl)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imgOppositeSide);
            }
        }
    }

    @OnClick({R.id.img_correct_side, R.id.img_opposite_side})
    public void onViewClicked(View view) {
        // info not loaded yet
        if(userAuthInfo==null){
            return;
        }
        Intent intent;
        ArrayList<ImageItem> imgList;
        switch (view.getId()) {
            case R.id.img_correct_side:
                // Builds a one-item list whose path is the remote URL, and opens the preview at
                // position 0 on that single image.
                if(userAuthInfo.IDNumberImage1!=null&&userAuthInfo.IDNumberImage1.size()>0){
                    imgList=new ArrayList<>();
                    ImageItem imgItem=new ImageItem();
                    imgItem.path=userAuthInfo.IDNumberImage1.get(0).accessUrl;
                    imgList.add(imgItem);
                    intent = new Intent(mContext, ImagePreviewDelActivity.class);
                    // The extra keys are literal strings and must match the keys the image
                    // picker's preview activity reads.
                    intent.putExtra("extra_image_items", imgList);
                    intent.putExtra("selected_image_position", 0);
                    intent.putExtra("extra_from_items", true);
                    // Request code 0x101 is 257.
                    startActivityForResult(intent, 0x101);
                }

                break;
            case R.id.img_opposite_side:
                // Same preview as the front side, but built from the first entry of the second
                // image list.
                if(userAuthInfo.IDNumberImage2!=null&&userAuthInfo.IDNumberImage2.size()>0){
                    imgList=new ArrayList<>();
                    ImageItem imgItem=new ImageItem();
                    imgItem.path=userAuthInfo.IDNumberImage2.get(0).accessUrl;
                    imgList.add(imgItem);
                    intent = new Intent(mContext, ImagePreviewDelActivity.class);
                    intent.putExtra("extra_image_items", imgList);
                    intent.putExtra("selected_image_position", 0);
                    intent.putExtra("extra_from_items", true);
                    startActivityForResult(intent, 0x101);
                }
                break;
        }
    }
}
