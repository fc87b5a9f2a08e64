/*
 * Hosts two tabs, phone detection and manual input, in a ViewPager with a TabLayout. The intent's
 * extras are handed unchanged to both fragments. The title bar's right button opens the history
 * screen with the same extras.
 */
package com.obdavia.hospital.doctor.ui.vitalCapacity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class VitalCapacityActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * The order must match the order of the fragments list, because getPageTitle and getItem share
     * one position.
     */
    private String[] tabTitles = {"手机检测", "手动输入"};
    private VitalCapacityFragment vitalFragment;//手机检测
    private VCHandinputFragment handInputFragment;//手动输入
    private List<Fragment> fragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vital_capacity);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        fragments = new ArrayList<>();

        Bundle args = getIntent().getExtras();
        vitalFragment = new VitalCapacityFragment();
        handInputFragment = new VCHandinputFragment();
        // Arguments are set only when extras exist, so the fragments must handle having no
        // arguments.
        if (args != null) {
            vitalFragment.setArguments(args);
            handInputFragment.setArguments(args);
        }
        fragments.add(vitalFragment);
        fragments.add(handInputFragment);

        // The adapter returns the same prebuilt fragment instances rather than creating them per
        // position.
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
                return tabTitles[position];
            }
        });
        // Called after setAdapter so the tabs take their titles from getPageTitle.
        tablayout.setupWithViewPager(vp);
    }

    /**
     * Forwards the extras, when present, so the history screen receives the same patient data as
     * this screen.
     */
    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        Bundle args = getIntent().getExtras();
        if (args != null) {
            go(VCHistoryActivity.class, args);
        } else {
            go(VCHistoryActivity.class);
        }
    }
}
