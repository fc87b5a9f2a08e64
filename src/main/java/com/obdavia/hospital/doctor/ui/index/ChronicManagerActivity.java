/*
 * Chronic disease management screen with two tabs, hypertension and diabetes, each a
 * ChronicManagerFragment that gets its type through the DISEASE_TYPE argument. The titles and
 * fragments lists match by index and feed a FragmentPagerAdapter, and TabLayout mirrors its pages
 * as tabs. When a page is selected, the other page's fragment has its side bar reset, so the
 * fragments list must hold the instances that are actually attached.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.ArrayList;
import java.util.List;

/**
 * 慢病管理
 */
public class ChronicManagerActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Order matters: index 0 is hypertension and index 1 is diabetes, matching titles and the
     * indices used in onPageSelected.
     */
    private List<ChronicManagerFragment> fragments;
    private List<String> titles;
    private ChronicManagerFragment hypertensionFragment;
    private ChronicManagerFragment diabetesFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chronic_manager);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);

        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("高血压");
        titles.add("糖尿病");

        hypertensionFragment = new ChronicManagerFragment();
        Bundle b1 = new Bundle();
        // The type values do not follow tab order: tab 0 (hypertension) passes 2 and tab 1
        // (diabetes) passes 1.
        b1.putInt("DISEASE_TYPE", 2);
        hypertensionFragment.setArguments(b1);

        diabetesFragment = new ChronicManagerFragment();
        Bundle b2 = new Bundle();
        b2.putInt("DISEASE_TYPE", 1);
        diabetesFragment.setArguments(b2);

        fragments.add(hypertensionFragment);
        fragments.add(diabetesFragment);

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
            public Object instantiateItem(ViewGroup container, int position) {
                // After the activity is recreated, the FragmentManager returns the fragment it
                // restored rather than the one built in onCreate. Storing it back keeps fragments
                // pointing at the attached instance, so resetSideBar reaches the fragment on
                // screen.
                ChronicManagerFragment fragment = (ChronicManagerFragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With two pages, the other index is 1 - position: selecting 0 resets 1, and
                // selecting 1 resets 0.
                if (position == 0) {
                    fragments.get(1).resetSideBar();
                } else {
                    fragments.get(0).resetSideBar();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // TabLayout builds one tab per adapter page and takes each label from getPageTitle.
        tablayout.setupWithViewPager(vp);
    }
}
