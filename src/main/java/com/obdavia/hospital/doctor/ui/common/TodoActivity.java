package com.obdavia.hospital.doctor.ui.common;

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
 * 待办事项
 *
 */
public class TodoActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * fragments and titles are indexed together: position 0 is the pendingFragment tab and
     * position 1 is the doneFragment tab.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private ToDoFragment pendingFragment, doneFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("待处理");
        titles.add("已完成");
        pendingFragment = new ToDoFragment();
        doneFragment = new ToDoFragment();
        fragments.add(pendingFragment);
        fragments.add(doneFragment);
        for (int i = 0; i < 2; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("TODOTYPE", i);
            if (i == 0) {
                doneFragment.setArguments(bundle);
            } else {
                pendingFragment.setArguments(bundle);
            }
        }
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
                return titles.get(position);
            }
        });
        // Must follow setAdapter so the tabs are built from the adapter's count and page titles.
        tablayout.setupWithViewPager(vp);
    }
}
