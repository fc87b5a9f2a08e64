/*
 * Hosts two pages in a ViewPager: the tile page at index 0 and a module page for group 2 at index
 * 1. A SwitchBtn and the pager keep each other in step, whichever one the user moves.
 * Pull-to-refresh is turned on only while the module page is shown; it reloads group 2, and the
 * module fragment's callbacks end the refresh spinner. The status-bar style is applied when the
 * view is created and again each time the fragment is shown.
 */
package com.obdavia.hospital.doctor.ui.find;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.dynamic.ModuleWrapperFragment;
import com.obdavia.hospital.uicore.widget.SwitchBtn;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FindTotalFragment extends BaseFragment {
    @BindView(R.id.sb)
    SwitchBtn sb;
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * The order of this list sets the page indices that the switch button and the position != 0
     * refresh check rely on.
     */
    private List<Fragment> fragments;
    /**
     * The field is read when a refresh happens, so the refresh listener reaches the instance
     * assigned last, which is the one that gets arguments, the callback and a place in the page
     * list.
     */
    private ModuleWrapperFragment moduleFragment;
    private FindMoreFragment moreFragment;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_find_total, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
        fragments = new ArrayList<>();
        moduleFragment = new ModuleWrapperFragment();
        moreFragment = new FindMoreFragment();
        // Refresh starts disabled because the pager opens on page 0, the tile page; load-more
        // stays off in every state.
        srl.setEnableLoadmore(false);
        srl.setEnabled(false);
        srl.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (moduleFragment != null) {
                    // Group 2 is the same value passed as BUNDLE_MODULE_GROUP below.
                    moduleFragment.loadModules(2, false);
                }
            }
        });
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_MODULE_GROUP", 2);
        // This instance replaces the one created above; it is the one added to the pages and
        // reached by the refresh listener.
        moduleFragment = new ModuleWrapperFragment();
        moduleFragment.setArguments(bundle);
        // hideLoading and showError both call srl.finishRefresh(), so a load ends the same way whether it
        // succeeds or fails.
        moduleFragment.setListener(new ModuleWrapperFragment.WrapperCallback() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                srl.finishRefresh();
            }

            @Override
            public void showError(String msg) {
                srl.finishRefresh();
                showToast(msg);
            }
        });
        //添加两个Fragment
        fragments.add(moreFragment);
        fragments.add(moduleFragment);
        //绑定page容器
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        sb.setOnSwitchButtonListener(new SwitchBtn.OnSwitchButtonListener() {
            @Override
            public void onLeftClick() {
                // Left maps to page 0 (tiles) and right maps to page 1 (modules).
                viewpager.setCurrentItem(0);
            }

            @Override
            public void onRightClick() {
                viewpager.setCurrentItem(1);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // After a swipe this moves the switch to match the pager. For example, selecting
                // position 1 shows the switch's right side and enables refresh, and returning to 0
                // disables refresh again.
                viewpager.setCurrentItem(position);
                sb.setCurrentItem(position);
                srl.setEnabled(position != 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again through show or hide, this page's status-bar style is
        // applied again.
        if (!hidden) {
            initImmersionBar();
        }
    }

    /**
     * The ImmersionBar chain runs only when ImmersionBar.isSupportStatusBarDarkFont() returns true. It is called on view
     * creation and whenever the fragment becomes visible.
     */
    private void initImmersionBar() {
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(activity).transparentStatusBar().statusBarColor(R.color.colorPrimary).
                    statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.colorBlack).fitsSystemWindows(true).init();
        }
    }
}
