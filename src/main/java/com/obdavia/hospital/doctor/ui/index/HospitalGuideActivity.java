/*
 * Builds a four-page guide screen. Four fragments are created once and held in a list, and a
 * FragmentPagerAdapter serves them to the ViewPager, taking each page's title from a parallel
 * string array at the same index. The tab layout is then tied to the pager so tabs and pages stay
 * in step. ButterKnife must bind the views before setupViews runs.
 */
package com.obdavia.hospital.doctor.ui.index;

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

public class HospitalGuideActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    private List<Fragment> fragments;
    /**
     * Read by getPageTitle at the pager position alongside fragments, so its length must match the
     * fragment count.
     */
    private String[] tabTitles = new String[]{"医院介绍", "楼层指引", "就诊指南", "APP下载"};
    private IntroFragment introFragment;
    private FloorGuideFragment floorGuideFragment;
    private ConsultGuideFragment consultGuideFragment;
    private AppDownLoadFragment appDownLoadFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_guide);
        // Binding must come before setupViews, which dereferences the bound title bar, pager and
        // tab layout.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        titleBar.setOnTitleBarListener(this);
        fragments = new ArrayList<>();

        introFragment = new IntroFragment();
        floorGuideFragment = new FloorGuideFragment();
        consultGuideFragment = new ConsultGuideFragment();
        appDownLoadFragment = new AppDownLoadFragment();

        fragments.add(introFragment);
        fragments.add(floorGuideFragment);
        fragments.add(consultGuideFragment);
        fragments.add(appDownLoadFragment);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public android.support.v4.app.Fragment getItem(int position) {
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
        // Called after the adapter is set, because the tab layout builds one tab per page from
        // getPageTitle.
        tablayout.setupWithViewPager(vp);
    }
}
