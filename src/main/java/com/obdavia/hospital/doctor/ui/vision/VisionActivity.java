/*
 * Presents four vision screens as swipeable tabs: chart, acuity check, color-blindness test and
 * astigmatism test. All four fragments are built once in onCreate and kept in a list that the
 * pager adapter serves by position. Tab titles come from the array at the same index, so the two
 * orders must stay in step.
 */
package com.obdavia.hospital.doctor.ui.vision;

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

/**
 * <p>描述：视力</p>
 */
public class VisionActivity extends BaseActivity {
    @BindView(R.id.title_bar) Titlebar titleBar;
    @BindView(R.id.tl) TabLayout tl;
    @BindView(R.id.vp) ViewPager vp;

    private VisionSgCheckFragment sgCheckFragment;
    private VisionCheckFragment checkFragment;
    private VisionColorBlindCheckFragment colorBlindFragment;
    private VisionTableFragment tableFragment;
    private List<Fragment> fragments = new ArrayList<>();

    private static final String[] tabTitles = new String[]{"视力表", "视力检测", "色盲测试", "散光测试"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vision);
        ButterKnife.bind(this);

        titleBar.setOnTitleBarListener(this);

        tableFragment = new VisionTableFragment();
        checkFragment = new VisionCheckFragment();
        colorBlindFragment = new VisionColorBlindCheckFragment();
        sgCheckFragment = new VisionSgCheckFragment();
        fragments.add(tableFragment);
        fragments.add(checkFragment);
        fragments.add(colorBlindFragment);
        fragments.add(sgCheckFragment);

        // With four pages, a limit of 4 keeps every other page alive, so switching tabs doesn't
        // tear down and rebuild the other pages' views.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Hands back the instance made in onCreate instead of building a new one.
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
        // Creates one tab per page from getPageTitle and keeps tab selection and the visible page
        // in sync.
        tl.setupWithViewPager(vp);
    }

}
