/*
 * Shows the doctor's coin history as three tabbed pages over one fragment type. Each fragment gets
 * its tab index as an argument, and an inline pager adapter serves the fragments and titles from
 * parallel collections. The tab layout is then linked to the pager, and the header shows the
 * cached coin total.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import java.util.ArrayList;
import java.util.List;

public class DxCoinDetailActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_coin_total)
    ZebraLayout zlCoinTotal;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    
    private List<DxCoinDetailFragment> fragments;
    /**
     * Indexed by page position in getPageTitle, so it needs exactly one title per fragment; adding
     * a fourth page without a fourth title would throw ArrayIndexOutOfBoundsException.
     */
    private String[] tabTitles = new String[]{"全部记录", "收入记录", "支出记录"};
    private LoginInfo loginInfo;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dx_coin_detail);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);
        
        fragments = new ArrayList<>();
        fragments.add(new DxCoinDetailFragment());
        fragments.add(new DxCoinDetailFragment());
        fragments.add(new DxCoinDetailFragment());
        // Each page's consume type is its tab index
        for (int i = 0; i < fragments.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("CONSUMETYPE", i);
            fragments.get(i).setArguments(bundle);
        }
        // FragmentPagerAdapter keeps fragments it has attached in the fragment manager, so getItem
        // is asked for a page only when that page is not already there.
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
        // Called after the adapter is set, so the tabs are built from getCount and getPageTitle
        // and then follow page swipes.
        tablayout.setupWithViewPager(vp);
        
        zlCoinTotal.setTitle(loginInfo.DXCoinTotal + "");
    }
}
