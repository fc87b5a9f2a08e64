/*
 * Shows the logged-in doctor's followed patients grouped by category in an expandable list, loaded
 * through FocusCategoryPresenter with the doctor id read from the cache. The FocusCategoryView
 * callbacks copy results into the categories list that the adapter also holds, so every change is
 * made in place and followed by notifyDataSetChanged. Adding patients to a group goes out to
 * FocusGroupsSelectContactActivity with request code 0x101 and comes back through
 * onActivityResult. Removing one goes from the adapter's delete action through a ConfirmDialog
 * callback to the presenter, and the local list is updated in showFocusCategory. Tapping a patient
 * opens a RongIM private chat.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.FocusCategory;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.index.FocusCategoryPresenter;
import com.obdavia.hospital.core.view.index.FocusCategoryView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.FocusCategoryAdapter;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * @description :关注患者（分组）
 */

public class FocusGroupsFragment extends BaseFragment implements FocusCategoryView {
    @BindView(R.id.elv)
    ExpandableListView elv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private FocusCategoryAdapter adapter;
    private LoginInfo loginInfo;
    private FocusCategoryPresenter presenter;
    /**
     * This is the same list instance given to the adapter, so it is only cleared and refilled,
     * never reassigned; a new list here would leave the adapter showing stale groups.
     */
    private List<FocusCategory> categories;


    /**
     * Holds the bindings created in onCreateView for elv and swipeRefresh.
     */
    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_focus_groups, container, false);
        // elv and swipeRefresh stay null until this runs, so everything in onViewCreated depends
        // on it having happened first.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every presenter call below passes loginInfo.doctorId, so this assumes a LoginInfo is
        // already cached.
        loginInfo = cacheUtils.get(LoginInfo.class);
        presenter = new FocusCategoryPresenter(this);
        categories = new ArrayList<>();
        //下拉刷新
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadCategories(loginInfo.doctorId);
            }
        });
        adapter = new FocusCategoryAdapter(categories, activity);
        elv.setAdapter(adapter);
        //去除默认的箭头样式
        elv.setGroupIndicator(null);
        View emptyView = view.findViewById(R.id.empty_view);
        // The empty view is shown instead of the list whenever the adapter reports no groups.
        elv.setEmptyView(emptyView);
        //子条目的点击事件
        elv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Both positions index straight into the shared list, so the group's listPatient
                // must match what the adapter displayed for this row.
                Patient patient = categories.get(groupPosition).listPatient.get(childPosition);
                //打开私聊
                startPrivateChat2(patient);
                // Returning false reports the click as not consumed.
                return false;
            }
        });
        //下拉刷新
        elv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Refresh stays disabled unless the checks below prove the list sits at its very
                // top.
                boolean enable = false;
                //屏幕第一个item处于可见的状态
                if (visibleItemCount > 0) {
                    long packedPosition = elv.getExpandableListPosition(firstVisibleItem);
                    //第一个条目的组标记
                    int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
                    //第一个条目的子标记
                    int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);
                    // A child position of -1 means the first visible row is a group header, so
                    // this passes only when that row is group 0's header; for example, scrolled so
                    // group 0's third patient is first, childPosition is 2 and refresh is turned
                    // off.
                    if (groupPosition == 0 && childPosition == -1) {
                        // The header may be partly scrolled off, so its top must be exactly 0
                        // before a pull is treated as refresh rather than scroll.
                        View firstView = elv.getChildAt(0);
                        boolean isTop = (firstView.getTop() == 0);
                        if (isTop) {
                            enable = true;
                        }
                    }
                }
                swipeRefresh.setEnabled(enable);
            }
        });

        adapter.setListener(new FocusCategoryAdapter.OnGroupActionListener() {
            @Override
            public void onPatientDeleteClick(final FocusCategory category, final Patient patient) {
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.setTitleText("提示");
                dialog.setInfoText("确定删除该患者?");
                dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onSure() {
                        //从分组中删除患者
                        presenter.assignPatient(loginInfo.doctorId, category, patient);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }

            @Override
            public void onGroupAddClick(FocusCategory category, int position) {
                Bundle bundle = new Bundle();
                //把分组中已经存在患者传递过去
                bundle.putSerializable("BUNDLE_CATEGORY", category);
                // This key, spelled exactly so, is read both by FocusGroupsSelectContactActivity
                // and by onActivityResult here; a different spelling on either side would read 0.
                bundle.putInt("BUNDlE_GROUP_POSTION", position);
                // The request code 0x101 is the value onActivityResult checks before reading the
                // returned patients.
                goToForResult(FocusGroupsSelectContactActivity.class, 0x101, bundle);
            }
        });

        // Initial load; pull-to-refresh repeats the same call.
        presenter.loadCategories(loginInfo.doctorId);

    }

    private void startPrivateChat2(Patient patient) {
        // A patient without an IM user id is ignored without any message.
        if (!TextUtils.isEmpty(patient.imUserId)) {
            if (RongContext.getInstance() != null) {
                // The chat title falls back to the mobile number when the patient has no real
                // name.
                RongIM.getInstance().startPrivateChat(activity, patient.imUserId, TextUtils.isEmpty(patient.trueName) ? patient.mobile : patient.trueName);
            } else {
                showToast("聊天服务器连接失败,请退出应用后重试");
            }
        }
    }


    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showFocusCategories(List<FocusCategory> categories) {
        // Cleared and refilled instead of reassigned so the adapter, which holds this list, sees
        // the new groups.
        this.categories.clear();
        this.categories.addAll(categories);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFocusError(String msg) {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void showLoadingState() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showFocusCategory(FocusCategory category, Patient patient) {
        showToast("删除成功");
        // With no patient list there is nothing to remove, and the adapter is not notified.
        if (category.listPatient != null) {
            category.listPatient.remove(patient);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful return from the picker launched with 0x101 is handled; a cancel leaves
        // the groups untouched.
        if (requestCode == 0x101 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = intent.getExtras();
            // The position is the group index recorded when the add button was tapped, so it
            // assumes the categories list has not been reloaded in a different order meanwhile.
            int postion = bundle.getInt("BUNDlE_GROUP_POSTION");
            ArrayList<Patient> patients = (ArrayList<Patient>) bundle.getSerializable("BUNDlE_PATIENTS");
            if (categories.get(postion).listPatient != null) {
                // Inserting at index 0 puts the newly added patients ahead of the ones already in
                // the group.
                categories.get(postion).listPatient.addAll(0, patients);
            } else {
                categories.get(postion).listPatient = patients;
            }

            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onDestroy() {
        // Releases the presenter once the fragment is destroyed.
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
