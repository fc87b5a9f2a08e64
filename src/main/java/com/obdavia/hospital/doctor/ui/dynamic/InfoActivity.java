/*
 * Shows a tabbed list of categories, either news or community, chosen by the FROM extra. onCreate
 * picks the title and the category path to request. HospitalCategoryPresenter answers through
 * showCategories, which builds one HospitalInfoFragment per category and a pager whose tabs carry
 * the category names. getCategoryId gives the presenter the hospital id from the cached login.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.HospitalCategory;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.hospital.HospitalCategoryPresenter;
import com.obdavia.hospital.core.view.hospital.HospitalCategoryView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.hospital_info.HospitalInfoFragment;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class InfoActivity extends BaseActivity implements HospitalCategoryView {

    /**
     * The int passed under EXTRA_FROM; TYPE_INFO selects news, and any other value selects
     * community.
     */
    public static int TYPE_INFO = 0x101;
    public static int TYPE_COMMUNITY = 0x102;

    public static String EXTRA_FROM = "FROM";

    private int type;
    private List<HospitalInfoFragment> fragments;
    private LoginInfo loginInfo;
    private HospitalCategoryPresenter presenter;

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        // getInt returns 0 when the key is absent, and 0 falls through to the community branch.
        type = getIntent().getExtras().getInt(EXTRA_FROM);
        presenter = new HospitalCategoryPresenter(this);
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        fragments = new ArrayList<>();
        if (type == TYPE_INFO) {
            titleBar.setTitle("资讯");
            // These path strings are passed unchanged to the presenter as its request target.
            presenter.loadCategories("doctorUser/categories");
        } else {
            titleBar.setTitle("云医圈");
            presenter.loadCategories("doctorUser/getCommunityClass/v1");
        }
    }

    @Override
    public void showCategories(List<HospitalCategory> categories) {
        setupPager(categories);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public String getCategoryId() {
        // Answers the presenter with the cached login's hospital id.
        return loginInfo.getHospitalId();
    }

    private void setupPager(final List<HospitalCategory> categories) {
        // Each fragment gets the screen type and its category, so fragments[i] matches
        // categories[i]; an empty list gives a pager with no pages.
        for (int i = 0; i < categories.size(); i++) {
            HospitalInfoFragment fragment = new HospitalInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_FROM, type);
            bundle.putSerializable("BUNDLE_CATEGORY", categories.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // The page count and titles are read from categories, while the pages are taken from
        // fragments by the same index.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getName();
            }
        });
        // Builds one tab per page from getPageTitle and keeps the tab selection and the pager in
        // step.
        tablayout.setupWithViewPager(vp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check guards the case where onCreate did not get as far as creating the
        // presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
