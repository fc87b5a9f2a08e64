/*
 * Lets the user pick a hospital from either a map fragment or a list fragment held in one pager. A
 * two-sided switch button selects the page. The fragment list is built once, and the adapter
 * serves those same instances by position.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.NoScrollViewPager;
import com.obdavia.hospital.uicore.widget.SwitchBtn;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class ChooseHospitalActivity extends BaseActivity {
    @BindView(R.id.sb)
    SwitchBtn sb;
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    /**
     * Holds the two fragment instances in page order, so page 0 is the map and page 1 is the list.
     */
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_hospital);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        titleBar.setOnTitleBarListener(this);
        fragments = new ArrayList<>();
        fragments.add(new ChooseHospitalMapFragment());
        fragments.add(new ChooseHospitalListFragment());
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewpager.setAdapter(adapter);
        // Left selects page 0 and right selects page 1, matching the order in which the fragments
        // were added.
        sb.setOnSwitchButtonListener(new SwitchBtn.OnSwitchButtonListener() {
            @Override
            public void onLeftClick() {
                viewpager.setCurrentItem(0);
            }

            @Override
            public void onRightClick() {
                viewpager.setCurrentItem(1);
            }
        });
    }
}
