/*
 * Shows a doctor's home page: a header with name, department, hospital and photo above three
 * tabbed fragments in a ViewPager. When the intent carries a FamousDoc under EXTRA_DOCTOR, the
 * header shows that doctor, the settings icon is hidden, and the same extras Bundle is given to
 * all three fragments. Without one, the header shows the logged-in user from the cache, and the
 * settings icon opens PersonInfoActivity. The header is filled in onResume, so it is refreshed
 * from its source each time the screen comes back to the front.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.FamousDoc;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.me.PersonInfoActivity;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.melvarex.base.util.AppUtils;
import com.melvarex.base.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DoctorHomePageActivity extends BaseActivity{

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.head_linear)
    LinearLayout headLinear;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_set)
    ImageView ivSet;

    /**
     * These are the tab titles by pager position, and there must be one for each fragment because
     * getPageTitle indexes the array directly.
     */
    private String[] titles = {"医生介绍", "问诊表", "患教文章"};
    public static String EXTRA_DOCTOR="BUNDLE_DOCTOR";

    public FamousDoc famousDoc;
    private List<Fragment> fragments;
    private DoctorIntroduceFragment introduceFragment;
    private ConsultFormFragment consultFormFragment;
    private PatientEduArticleFragment eduArticleFragment;
    private LoginInfo loginInfo;
    private Bundle arguments;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_home_page);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        arguments = getIntent().getExtras();
        if (arguments!=null){
            famousDoc = (FamousDoc) arguments.getSerializable(EXTRA_DOCTOR);
        }
        fragments = new ArrayList<>();
        introduceFragment = new DoctorIntroduceFragment();
        consultFormFragment = new ConsultFormFragment();
        eduArticleFragment = new PatientEduArticleFragment();
        fragments.add(introduceFragment);
        fragments.add(consultFormFragment);
        fragments.add(eduArticleFragment);
        // Arguments are set only when showing another doctor, so the fragments have no arguments
        // when showing the logged-in user.
        if (famousDoc!=null){
            for (Fragment fragment : fragments) {
                fragment.setArguments(arguments);
            }
        }
        // getItem returns the pre-built fragments by position 0 to 2, in the order they were added
        // to the list.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tabs take their labels from getPageTitle.
        tablayout.setupWithViewPager(vp);
    }

    @Override protected void onResume() {
        super.onResume();
        if (famousDoc == null){
            loginInfo = mCacheUtils.getObject(LoginInfo.class);
            // A missing true name falls back to AppUtils.formatMobile applied to the account's
            // mobile number.
            tvName.setText(TextUtils.isEmpty(loginInfo.trueName)?AppUtils.formatMobile(loginInfo.mobile):loginInfo.trueName);
            tvDepartment.setText(TextUtils.isEmpty(loginInfo.departmentsName)?"":loginInfo.departmentsName);
            tvHospital.setText(TextUtils.isEmpty(loginInfo.hospitalName)?"":loginInfo.hospitalName);
            ImageLoader.load2(mContext,loginInfo.thumbnailIcon,R.drawable.head_portrait02,R.drawable.head_portrait02,ivHead);
        }else {
            tvName.setText(TextUtils.isEmpty(famousDoc.trueName)?"":famousDoc.trueName);
            tvDepartment.setText(TextUtils.isEmpty(famousDoc.departmentsName)?"":famousDoc.departmentsName);
            tvHospital.setText(TextUtils.isEmpty(famousDoc.hospitalName)?"":famousDoc.hospitalName);
            ImageLoader.load2(mContext,famousDoc.thumbnailIcon,R.drawable.head_portrait02,R.drawable.head_portrait02,ivHead);
            ivSet.setVisibility(View.GONE);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaching this activity is passed on to the consult-form fragment, whatever
        // its request code.
        consultFormFragment.onActivityResult(requestCode,resultCode,data);
    }
    @OnClick(R.id.iv_set)
    public void onViewClicked() {
        go(PersonInfoActivity.class);
    }
}
