/*
 * Shows the hospital's colleagues grouped by department in an expandable list and, above it, a
 * collapsible list of chat groups, and opens private or group chats from them. On view creation
 * two presenters are built with this fragment as their view. Their results come back through
 * showDepartments, showGroups, showJoinedGroups and getPatientSuccess, which refill the shared
 * lists, notify the adapters, push names and icons into the RongIM user and group info caches, and
 * store lists in cacheUtils under fixed keys. Opening a chat needs the cached login status to be
 * "2", and EventBus events trigger group reloads.
 */
package com.obdavia.hospital.doctor.ui.workmate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.MyPatientResult;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.entry.RongyunGroup;
import com.obdavia.hospital.core.entry.WorkMate;
import com.obdavia.hospital.core.entry.WorkMateDepartment;
import com.obdavia.hospital.core.presenter.index.PatientListPresenter;
import com.obdavia.hospital.core.presenter.group.GroupListPresenter;
import com.obdavia.hospital.core.view.index.MyPatientView;
import com.obdavia.hospital.core.view.group.WorkGroupListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.workmate.RongyunGroupAdapter;
import com.obdavia.hospital.doctor.adapter.workmate.WorkMateExpandableAdapter;
import com.obdavia.hospital.doctor.eventbus.EventBase;
import com.obdavia.hospital.doctor.eventbus.StringPairEvent;
import com.obdavia.hospital.uicore.widget.MyExpandaleListView;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.melvarex.base.util.AppUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 全部同事
 */
public class AllWorkMateFragmet extends BaseFragment implements WorkGroupListView, MyPatientView {
    @BindView(R.id.exlv)
    MyExpandaleListView exlv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    Unbinder unbinder;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.root_linear)
    LinearLayout rootLinear;
    /**
     * Backing list shared with departmentAdapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<WorkMateDepartment> departments;
    /**
     * Same instance as groupAdapter's data; click positions and the StringPairEvent handler index
     * into it.
     */
    private List<RongyunGroup> rongyunGroups;
    private WorkMateExpandableAdapter departmentAdapter;
    private RongyunGroupAdapter groupAdapter;
    private LoginInfo loginInfo;
    private GroupListPresenter rongyunGroupPresenter;
    private PatientListPresenter workMatePresenter;
    /**
     * Doctors of every department flattened into one list, rebuilt on each showDepartments and
     * handed to the group conversation screen.
     */
    private List<WorkMate> allWorkMates;
    /**
     * Whether the group list rv is shown; starts false and is changed only by onViewClicked.
     */
    private boolean expanded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_workmate_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here with the view; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both presenters report back to this fragment through the WorkGroupListView and
        // MyPatientView callbacks.
        rongyunGroupPresenter = new GroupListPresenter(this);
        workMatePresenter = new PatientListPresenter(this);
        // Login info must already be cached, since its imUserId, hospital id and doctorId drive
        // every request below.
        loginInfo = cacheUtils.getCache(LoginInfo.class);
        departments = new ArrayList<>();
        rongyunGroups = new ArrayList<>();
        allWorkMates = new ArrayList<>();
        tvGroupName.setText("我的群组");

        groupAdapter = new RongyunGroupAdapter(rongyunGroups, activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(groupAdapter);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                //会话群组
                loginInfo = cacheUtils.getCache(LoginInfo.class);
                // Status is re-read from the cache on each click, so a change takes effect without
                // recreating the fragment; any status other than "2", including null, shows the
                // uncheck toast.
                if ("2".equals(loginInfo.status)) {
                    // The adapter position indexes rongyunGroups, the same list the adapter
                    // renders.
                    openGroupConversation(rongyunGroups.get(viewHolder.getAdapterPosition()));
                } else {
                    showToast(R.string.uncheck);
                }
            }
        });

        departmentAdapter = new WorkMateExpandableAdapter(departments, activity);
        exlv.setAdapter(departmentAdapter);
        // Removes the default expand indicator.
        exlv.setGroupIndicator(null);
        exlv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                loginInfo = cacheUtils.getCache(LoginInfo.class);
                if ("2".equals(loginInfo.status)) {
                    // groupPosition and childPosition index departments and that department's
                    // doctorList, the same data the adapter renders.
                    WorkMate workMate = departments.get(groupPosition).doctorList.get(childPosition);
                    startPrivateChat3(loginInfo, workMate);
                } else {
                    showToast(R.string.uncheck);
                }
                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loginInfo = cacheUtils.getCache(LoginInfo.class);
                // A pull reloads departments, groups with flag 0 and patients; the flag 1 group
                // load from the first request is not repeated here.
                rongyunGroupPresenter.loadWorkmateDepartments(loginInfo.getHospitalId());
                rongyunGroupPresenter.loadGroups(loginInfo.imUserId, loginInfo.getHospitalId(), 0);
                workMatePresenter.loadPatients(loginInfo.doctorId);

            }
        });
        // Initial load order: groups with flag 0, departments, groups with flag 1, then patients;
        // each result arrives later through its callback.
        rongyunGroupPresenter.loadGroups(loginInfo.imUserId, loginInfo.getHospitalId(), 0);
        rongyunGroupPresenter.loadWorkmateDepartments(loginInfo.getHospitalId());
        rongyunGroupPresenter.loadGroups(loginInfo.imUserId, loginInfo.getHospitalId(), 1);
        workMatePresenter.loadPatients(loginInfo.doctorId);
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showDepartments(List<WorkMateDepartment> departmentsr) {
        // Copies into the existing list so departmentAdapter, which holds the same instance, sees
        // the change after notify.
        this.departments.clear();
        this.departments.addAll(departmentsr);
        departmentAdapter.notifyDataSetChanged();

        // Rebuilt from scratch each time; a department with a null doctorList adds nothing, e.g.
        // departments with 3 doctors and null give 3 entries.
        allWorkMates.clear();
        for (WorkMateDepartment departmentsDTO : departments) {
            if (departmentsDTO.doctorList != null) {
                allWorkMates.addAll(departmentsDTO.doctorList);
            }
        }
        for (WorkMate workMate : allWorkMates) {
            // Only doctors with an IM user id go into RongIM's user cache; a missing name or icon
            // becomes "", so Uri.parse gets an empty string rather than null.
            if (!TextUtils.isEmpty(workMate.imUserId)) {
                String trueName = TextUtils.isEmpty(workMate.trueName) ? "" : workMate.trueName;
                String icon = TextUtils.isEmpty(workMate.thumbnailIcon) ? "" : workMate.thumbnailIcon;
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(workMate.imUserId, trueName, Uri.parse(icon)));
            }
        }
        // The flattened list is stored under the "ALL_WORKMATE" key.
        cacheUtils.putCache((ArrayList) allWorkMates, "ALL_WORKMATE");
    }

    @Override
    public void showGroups(List<RongyunGroup> rongyunGroups) {
        // Count label with the 个 suffix, e.g. 3 groups gives "3个".
        tvCount.setText(rongyunGroups.size() + "个");
        this.rongyunGroups.clear();
        this.rongyunGroups.addAll(rongyunGroups);
        groupAdapter.notifyDataSetChanged();
        for (RongyunGroup group : this.rongyunGroups) {
            // Groups missing a name, id or image list stay in the on-screen list but are not put
            // into RongIM's group cache; an empty image list gives an empty icon, e.g. size 0
            // leads to Uri.parse("").
            if (group.groupName != null && group.groupId != null && group.imageList != null) {
                String icon = "";
                if (group.imageList != null && group.imageList.size() > 0) {
                    icon = group.imageList.get(0).accessUrl;
                }
                Group group1 = new Group(group.groupId, group.groupName, Uri.parse(icon));
                RongIM.getInstance().refreshGroupInfoCache(group1);
            }
        }
        // The shown groups are stored under the "RONGYUN_GROUPS" key.
        cacheUtils.putCache((ArrayList) this.rongyunGroups, "RONGYUN_GROUPS");
    }

    @Override
    public void showJoinedGroups(List<RongyunGroup> rongyunGroups) {
        // Unlike showGroups this leaves the on-screen list and count alone; it only feeds RongIM's
        // group cache and stores the list under "NEIGHBOR_GROUPS".
        for (RongyunGroup group : rongyunGroups) {
            if (group.groupName != null && group.groupId != null && group.imageList != null) {
                String icon = "";
                if (group.imageList != null && group.imageList.size() > 0) {
                    icon = group.imageList.get(0).accessUrl;
                }
                Group group1 = new Group(group.groupId, group.groupName, Uri.parse(icon));
                RongIM.getInstance().refreshGroupInfoCache(group1);
            }
        }
        cacheUtils.putCache((ArrayList) rongyunGroups, "NEIGHBOR_GROUPS");
    }

    @Override
    public void getPatientSuccess(MyPatientResult patientResult) {
        // Patients are not listed here; their IM ids, names and icons only feed RongIM's user
        // cache. A patient without a true name is labelled with AppUtils.formatMobile of the
        // mobile number.
        if (patientResult.memberList != null && patientResult.memberList.size() > 0) {
            for (Patient patient : patientResult.memberList) {
                if (!TextUtils.isEmpty(patient.imUserId)) {
                    String trueName = TextUtils.isEmpty(patient.trueName) ? AppUtils.formatMobile(patient.mobile) : patient.trueName;
                    String icon = TextUtils.isEmpty(patient.thumbnailIcon) ? "" : patient.thumbnailIcon;
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(patient.imUserId, trueName, Uri.parse(icon)));
                }
            }
        }
    }

    @Override
    public void showProgress(String msg) {
        // The message is ignored; progress is shown only as the swipe refresh spinner, which
        // hideProgress stops.
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipeRefresh.setRefreshing(false);
    }

    private void startPrivateChat3(LoginInfo loginInfo, WorkMate workMate) {
        // Does nothing for a workmate without an IM user id; otherwise opens RongIM's private chat
        // with the left-push transition.
        if (!TextUtils.isEmpty(workMate.imUserId)) {
            String trueName = TextUtils.isEmpty(workMate.trueName) ? "" : workMate.trueName;
            RongIM.getInstance().startPrivateChat(activity, workMate.imUserId, trueName);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    private void openGroupConversation(RongyunGroup group) {
        // Needs both a group id and an initialised RongContext; otherwise the click does nothing.
        if (!TextUtils.isEmpty(group.groupId)) {
            if (RongContext.getInstance() != null) {
                String groupId = group.groupId;
                String groupName = TextUtils.isEmpty(group.groupName) ? "" : group.groupName;
                Uri uri = Uri.parse("rong://" + activity.getApplicationInfo().packageName).buildUpon()
                        .appendPath("conversation").appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase())
                        .appendQueryParameter("targetId", groupId)
                        .appendQueryParameter("title", groupName)
                        .build();
                Intent intent4 = new Intent("android.intent.action.VIEW", uri);
                Bundle bundle = new Bundle();
                // The group and all workmates travel as Serializable extras; the ArrayList cast
                // holds because allWorkMates is created as an ArrayList in onViewCreated.
                bundle.putSerializable("BUNDLE_RONGYUN_GROUP", group);
                bundle.putSerializable("BUNDLE_ALL_WORKMATE", (ArrayList<WorkMate>) allWorkMates);
                intent4.putExtras(bundle);
                activity.startActivity(intent4);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    }

    /**
     * Returns the live list that showDepartments refills, not a copy.
     */
    public List<WorkMateDepartment> getDepartments() {
        return departments;
    }


    @OnClick(R.id.root_linear)
    public void onViewClicked() {
        // Each click flips the arrow image and the visibility of the group list together.
        if (expanded) {
            ivArrow.setImageResource(R.drawable.down);
            rv.setVisibility(View.GONE);
            expanded = false;
        } else {
            ivArrow.setImageResource(R.drawable.upward);
            rv.setVisibility(View.VISIBLE);
            expanded = true;
        }
    }

    @Subscribe
    public void onEvent(EventBase event) {
        // Any EventBase reloads groups with flag 0; with no threadMode given it runs on the
        // posting thread.
        rongyunGroupPresenter.loadGroups(loginInfo.imUserId, loginInfo.getHospitalId(), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringPairEvent event) {
        // Only events whose second value is "group" are handled, and they are delivered on the
        // main thread.
        if ("group".equals(event.secondValue)) {
            for (RongyunGroup group : rongyunGroups) {
                if (!group.groupId.equals(event.firstValue)) {
                    rongyunGroupPresenter.loadGroups(loginInfo.imUserId, loginInfo.getHospitalId(), 0);
                    rongyunGroupPresenter.loadGroups(loginInfo.imUserId, loginInfo.getHospitalId(), 1);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
