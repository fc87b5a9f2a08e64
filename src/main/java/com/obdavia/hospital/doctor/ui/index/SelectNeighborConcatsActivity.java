/*
 * Lets the user pick members of a group chat from two lists, doctors and patients, then either
 * saves the selection to the group or removes one member. The choice depends on the type in the
 * launch bundle. initData reads the type and group, builds one adapter per list and asks
 * GroupMemberPresenter for the group's members; showNeighbors fills the lists for types 258 and
 * 259. A FlagCountEvent, handled on the main thread, keeps exactly one member selected across both
 * lists. The title bar's right button reads the adapters' selections and calls the presenter,
 * whose callbacks toast and close the screen.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.NeighborMember;
import com.obdavia.hospital.core.entry.NeighborMemberResult;
import com.obdavia.hospital.core.entry.RongyunGroup;
import com.obdavia.hospital.core.presenter.index.GroupMemberPresenter;
import com.obdavia.hospital.core.view.index.NeighborView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.NeighborContactAdapter;
import com.obdavia.hospital.doctor.eventbus.EventBase;
import com.obdavia.hospital.doctor.eventbus.FlagCountEvent;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectNeighborConcatsActivity extends BaseActivity implements NeighborView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv_doc)
    ZRecyclerView rvDoc;
    @BindView(R.id.rv_pat)
    ZRecyclerView rvPat;

    /**
     * Read from the launch bundle; only 258, 259 and 260 lead to a branch in initData,
     * showNeighbors and onTitleBarRightClick.
     */
    private int fromType;                       // 来自的Acitivity类型
    private RongyunGroup group;                 // 群聊对象
    /**
     * Passed by reference to the adapters, so appending here and then calling notifyDataSetChanged
     * is what updates the views.
     */
    private List<NeighborMember> patientMembers;                    // 所有成员数据
    private List<NeighborMember> doctorMembers;
    private NeighborContactAdapter doctorAdapter;          // 联系人适配器
    private NeighborContactAdapter patientAdapter;          // 联系人适配器
    private LoginInfo loginInfo;
    private GroupMemberPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_neighbor_concats);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Registered first so that FlagCountEvent reaches onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        titleBar.setOnTitleBarListener(this);
        presenter = new GroupMemberPresenter(this);
        // The cached login supplies the hospital id for requests and the user's own imUserId for
        // filtering.
        loginInfo = mCacheUtils.get(LoginInfo.class);
        Bundle bundle = getIntent().getExtras();
        // With no extras nothing is set up and fromType stays 0, so showNeighbors adds nothing.
        if (null != bundle) {
            fromType = bundle.getInt("BUNDLE_FROM_TYPE");     //拿到type
            group = (RongyunGroup) bundle.getSerializable("BUNDLE_RONGYUN_GROUP");

            // Types 258 and 259 run identical setup: empty lists, a doctor adapter (third argument
            // true) and a patient adapter (false), both with false as the last flag. The lists are
            // filled later by showNeighbors.
            if (fromType == 258) {
                doctorMembers = new ArrayList<>();
                patientMembers = new ArrayList<>();
                doctorAdapter = new NeighborContactAdapter(doctorMembers, mContext, true, false);
                patientAdapter = new NeighborContactAdapter(patientMembers, mContext, false, false);
                rvDoc.setLayoutManager(new LinearLayoutManager(mContext));
                rvPat.setLayoutManager(new LinearLayoutManager(mContext));
                rvDoc.setAdapter(doctorAdapter);
                rvPat.setAdapter(patientAdapter);
                presenter.loadGroupMembers(loginInfo.getHospitalId(), group.groupId);
            } else if (fromType == 259) {
                doctorMembers = new ArrayList<>();
                patientMembers = new ArrayList<>();
                doctorAdapter = new NeighborContactAdapter(doctorMembers, mContext, true, false);
                patientAdapter = new NeighborContactAdapter(patientMembers, mContext, false, false);
                rvDoc.setLayoutManager(new LinearLayoutManager(mContext));
                rvPat.setLayoutManager(new LinearLayoutManager(mContext));
                rvDoc.setAdapter(doctorAdapter);
                rvPat.setAdapter(patientAdapter);
                presenter.loadGroupMembers(loginInfo.getHospitalId(), group.groupId);
            } else if (fromType == 260) {   // 从删除群聊成员进来
                // The caller supplies the current members; the casts expect ArrayLists stored as
                // Serializable.
                doctorMembers = (ArrayList<NeighborMember>) bundle.getSerializable("BUNDLE_DOC_MEMBERS");
                patientMembers = (ArrayList<NeighborMember>) bundle.getSerializable("BUNDLE_PAT_MEMBERS");
                // Drops the logged-in user's own entry from both lists. Iterator.remove is used
                // because removing from the list inside a for-each would throw
                // ConcurrentModificationException.
                for (Iterator<NeighborMember> iterator = doctorMembers.iterator(); iterator.hasNext(); ) {
                    NeighborMember member = iterator.next();
                    if (member.imUserId.equals(loginInfo.imUserId)) {
                        iterator.remove();
                    }
                }
                for (Iterator<NeighborMember> iterator = patientMembers.iterator(); iterator.hasNext(); ) {
                    NeighborMember member = iterator.next();
                    if (member.imUserId.equals(loginInfo.imUserId)) {
                        iterator.remove();
                    }
                }
                // The last adapter flag is true only in this mode. For this type showNeighbors
                // ignores the member result requested below, so the lists stay as the caller
                // passed them.
                doctorAdapter = new NeighborContactAdapter(doctorMembers, mContext, true, true);
                patientAdapter = new NeighborContactAdapter(patientMembers, mContext, false, true);
                rvDoc.setLayoutManager(new LinearLayoutManager(mContext));
                rvPat.setLayoutManager(new LinearLayoutManager(mContext));
                rvDoc.setAdapter(doctorAdapter);
                rvPat.setAdapter(patientAdapter);
                // 联网加载
                presenter.loadGroupMembers(loginInfo.getHospitalId(), group.groupId);
            }
        }
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showNeighbors(NeighborMemberResult members) {
        // Appends the server lists onto the adapters' backing lists. Null or empty parts are
        // skipped, and an adapter is notified only when something was added; a second result would
        // be appended after the first.
        if (fromType == 258) {
            if (members.doctorList != null && members.doctorList.size() > 0) {
                doctorMembers.addAll(members.doctorList);
                doctorAdapter.notifyDataSetChanged();
            }
            if (members.userList != null && members.userList.size() > 0) {
                patientMembers.addAll(members.userList);
                patientAdapter.notifyDataSetChanged();
            }
        } else if (fromType == 259) {
            if (members.doctorList != null && members.doctorList.size() > 0) {
                doctorMembers.addAll(members.doctorList);
                doctorAdapter.notifyDataSetChanged();
            }
            if (members.userList != null && members.userList.size() > 0) {
                patientMembers.addAll(members.userList);
                patientAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 点击右上角保存返回
     */
    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // 取出选中成员
        List<NeighborMember> doctorSelectedMembers = doctorAdapter.getSelectedMembers();         // 选中医生
        // The getSelectedMembers lists are the ones that onEvent clears and refills.
        List<NeighborMember> patientSelectedMembers = patientAdapter.getSelectedMembers();        // 选中病人
        // Doctors come first, then patients, e.g. doctors [d1] and patients [p1, p2] give
        // "d1,d1p1,p2" without the typo: "d1,p1,p2".
        String imUserIds = joinImUserIds(doctorSelectedMembers, patientSelectedMembers);
        // 1. 保存选中的成员
        if (fromType == 258 || fromType == 259) {
            // Sends every selected id at once; an empty selection sends an empty string.
            presenter.saveGroup(group.groupName, group.groupId, imUserIds);
        }
        // 2. 删除群成员
        else if (fromType == 260) {
            // onEvent leaves at most one member selected, so only index 0 is used, with doctors
            // checked before patients. With nothing selected no request is made.
            if (doctorSelectedMembers.size() > 0) {
                presenter.removeGroupMember(group.groupId, doctorSelectedMembers.get(0).imUserId);
            } else if (patientSelectedMembers.size() > 0) {
                presenter.removeGroupMember(group.groupId, patientSelectedMembers.get(0).imUserId);
            }
        }
    }


    /**
     * Single-choice handler. It empties both selected lists and resets isSelect on every member,
     * then marks the member at event.count in the list chosen by event.flag. For example, flag
     * false and count 2 select the third patient and leave no doctor selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagCountEvent event) {
        // 取出选中成员
        List<NeighborMember> doctorSelectedMembers = doctorAdapter.getSelectedMembers();
        List<NeighborMember> patientSelectedMembers = patientAdapter.getSelectedMembers();
        doctorSelectedMembers.clear();
        patientSelectedMembers.clear();
        for (Iterator<NeighborMember> iterator = doctorMembers.iterator(); iterator.hasNext(); ) {
            NeighborMember member = iterator.next();
            member.isSelect = false;
        }
        for (Iterator<NeighborMember> iterator = patientMembers.iterator(); iterator.hasNext(); ) {
            NeighborMember member = iterator.next();
            member.isSelect = false;
        }
        if (event.flag) {            // 是医生
            // event.count must be a valid index into the chosen list, or get throws
            // IndexOutOfBoundsException.
            NeighborMember member = doctorMembers.get(event.count);
            member.isSelect = true;
            doctorSelectedMembers.add(member);
        } else {
            NeighborMember member = patientMembers.get(event.count);
            member.isSelect = true;
            patientSelectedMembers.add(member);
        }
        // Both adapters are refreshed because the previous selection may have been in either list.
        doctorAdapter.notifyDataSetChanged();
        patientAdapter.notifyDataSetChanged();
    }

    // 格式化ImUserIds为A,B,C格式
    private String joinImUserIds(List<NeighborMember> doctorMembers, List<NeighborMember> patientMembers) {
        // Merges doctors then patients into a new list, so the adapters' lists are not changed.
        List<NeighborMember> selectedMembers = new ArrayList<>();
        selectedMembers.addAll(doctorMembers);
        selectedMembers.addAll(patientMembers);
        String selectedIds = "";
        for (int i = 0; i < selectedMembers.size(); i++) {
            // Only the last id has no trailing comma, e.g. [a, b] and [c] give "a,b,c"; two empty
            // lists give an empty string.
            if (i == selectedMembers.size() - 1) {
                selectedIds += selectedMembers.get(i).imUserId;
            } else {
                selectedIds += selectedMembers.get(i).imUserId + ",";
            }
        }
        return selectedIds;
    }

    @Override
    public void showNeighborError(String error) {
        showProg(error);
    }

    @Override
    public void showLoadingState() {
        hideProg();
    }

    @Override
    public void hideLoadingState() {
        // Success callback for saveGroup: posts an EventBase for other EventBus subscribers before
        // closing.
        toast("添加成功");
        EventBus.getDefault().post(new EventBase());
        finishLayout();
    }

    @Override
    public void refreshNeighbors() {
        // Success callback for removeGroupMember: toasts and closes without posting an event.
        toast("清除成功");
        finishLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Unregisters only when still registered, mirroring the register call in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
