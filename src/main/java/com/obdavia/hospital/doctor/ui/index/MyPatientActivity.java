package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.ArrayList;
import java.util.List;

/**
 * 病例管理: the doctor's patients with their groups on the first tab and the focus patients by
 * category on the second. The title bar's right action creates a patient group from the patients
 * listed on the first tab.
 */
public class MyPatientActivity extends BaseActivity {

    Titlebar titleBar;
    TabLayout tablayout;
    ViewPager vp;
    /**
     * fragments and titles are paired by index.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private MyPatientFragment myPatientFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_patient);
        titleBar = (Titlebar) findViewById(R.id.title_bar);
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        vp = (ViewPager) findViewById(R.id.vp);
        titleBar.setOnTitleBarListener(this);

        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("我的患者");
        titles.add("关注患者");
        myPatientFragment = new MyPatientFragment();
        fragments.add(myPatientFragment);
        fragments.add(new FocusGroupsFragment());

        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                // After recreation the pager hands back the restored fragment, not getItem's.
                if (position == 0) {
                    myPatientFragment = (MyPatientFragment) item;
                }
                return item;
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
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Leaving the patient list hides its letter overlay.
                if (position != 0 && myPatientFragment.getView() != null) {
                    myPatientFragment.resetSideBar();
                }
            }
        });
        tablayout.setupWithViewPager(vp);
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        Bundle bundle = new Bundle();
        // A top-level group (parent "0"), picked from the patient list with its letter headers.
        bundle.putString("BUNDLE_PARENTID", "0");
        bundle.putSerializable("BUNDLE_PATIENTS", myPatientFragment.indexedPatients);
        go(NewGroupActivity.class, bundle);
    }
}
