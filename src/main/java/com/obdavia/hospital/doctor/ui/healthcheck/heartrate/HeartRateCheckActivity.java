/*
 * Hosts the heart-rate check as two tabs, a phone-measurement page and the manual-entry
 * HandInputFragment, in a ViewPager linked to a TabLayout. onCreate hands the activity's intent
 * extras to both fragments as their arguments before the pager receives them, so each page sees
 * the same context.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.heartrate;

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

public class HeartRateCheckActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    Titlebar titleBar;

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    private List<Fragment> fragments;
    /**
     * Indexed by page position, so its order must match the fragments list: index 0 is
     * HeartRateCheckFragment and index 1 is HandInputFragment.
     */
    private String[] tabTitles = new String[]{"手机检测", "手动输入"};
    private HeartRateCheckFragment heartRateFragment;
    private HandInputFragment handInputFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate_check);
        ButterKnife.bind(this);


        titleBar.setOnTitleBarListener(this);

        fragments = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        heartRateFragment = new HeartRateCheckFragment();
        handInputFragment = new HandInputFragment();
        // Arguments are set only when extras exist, and before the fragments are given to the
        // pager.
        if (bundle != null) {
            heartRateFragment.setArguments(bundle);
            handInputFragment.setArguments(bundle);
        }

        fragments.add(heartRateFragment);
        fragments.add(handInputFragment);


        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Returns the instances built above, so the pages use the arguments set on them.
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

        // setupWithViewPager builds the tabs from getPageTitle and keeps tab selection and swipes
        // in step.
        tablayout.setupWithViewPager(vp);


    }
}
