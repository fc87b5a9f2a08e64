/*
 * Shows a group chat's members in a four-column grid and lets the user invite colleagues, remove a
 * member, open a private chat, clear the group's history or leave. onCreate reads the group and a
 * full colleague list from the intent extras, then asks GroupMemberPresenter for the members. The
 * presenter answers through showMembers, which refills the shared workmates list, works out
 * whether the current user created the group, appends action tiles and refreshes the grid. The
 * action tiles open SelectContactsActivity for a result, and onActivityResult turns the returned
 * selection into presenter calls. After success, refreshMembers, hideLoadingState and
 * showEmptyMembers post an EventBase and close the screen.
 */
package com.obdavia.hospital.doctor.ui.workmate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.GroupMemberResutl;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.RongyunGroup;
import com.obdavia.hospital.core.entry.WorkMate;
import com.obdavia.hospital.core.presenter.group.GroupMemberPresenter;
import com.obdavia.hospital.core.view.group.GroupMemberView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.workmate.GroupMemberAdapter;
import com.obdavia.hospital.doctor.eventbus.EventBase;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupInfoActivity extends BaseActivity implements GroupMemberView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_group_name)
    ZebraLayout zlGroupName;
    @BindView(R.id.zl_clear_record)
    ZebraLayout zlClearRecord;
    @BindView(R.id.exit_btn)
    StateButton exitBtn;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.line)
    View line;
    private LoginInfo loginInfo;
    /**
     * Backing list for the grid, changed in place by clear/addAll; after showMembers its last one
     * or two entries are action tiles with tag 1 or 2, not real members.
     */
    private List<WorkMate> workmates;
    private List<WorkMate> selectedMates;
    private GroupMemberAdapter adapter;
    private GroupMemberPresenter presenter;
    private RongyunGroup group;
    /**
     * Stays false until showMembers compares the creator id, and nothing resets it; before that,
     * name edits are ignored and the exit dialog uses the member wording.
     */
    private boolean isCreator;
    private GroupMemberResutl memberResult;
    /**
     * Full colleague list from the launching intent; pressing the invite tile prunes it in place,
     * so later presses start from the already pruned list.
     */
    private List<WorkMate> allMates;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        ButterKnife.bind(this);
        presenter = new GroupMemberPresenter(this);
        titleBar.setOnTitleBarListener(this);
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        Bundle bundle = getIntent().getExtras();
        // Requires the launching intent to carry extras, because getExtras returns null when there
        // are none.
        group = (RongyunGroup) bundle.getSerializable("BUNDLE_RONGYUN_GROUP");
        allMates = (ArrayList<WorkMate>) bundle.getSerializable("BUNDLE_ALL_WORKMATE");
        workmates = new ArrayList<>();
        selectedMates = new ArrayList<>();
        WorkMate w = new WorkMate();
        adapter = new GroupMemberAdapter(workmates, mContext);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL,
                                                                false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.setListener(new GroupMemberAdapter.OnItemClickListener() {
            @Override public void onPositionClick(int position) {
                WorkMate currentWorkmate = workmates.get(position);
                // Tag 1 is the invite tile and tag 2 the remove tile, both appended in
                // showMembers; any other tag is a real member and opens a private chat.
                switch (currentWorkmate.tag) {
                    case 1:
                        // Drops from allMates every colleague whose doctorId matches a current
                        // member, so the picker offers only non-members; for example, allMates
                        // A,B,C with members A,C leaves B. The tiles have no doctorId, and the
                        // null check skips them.
                        for (WorkMate workMate : workmates) {
                            Iterator<WorkMate> iterator = allMates.iterator();
                            while (iterator.hasNext()) {
                                WorkMate mate = iterator.next();
                                if (workMate.doctorId != null && workMate.doctorId.equals(
                                        mate.doctorId)) {
                                    iterator.remove();
                                }
                            }
                        }

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("BUNDLE_WORKMATES",
                                               (ArrayList<WorkMate>) allMates);
                        bundle.putInt("BUNDLE_FROM_TYPE", 259);
                        // Request 258 is answered in the first branch of onActivityResult;
                        // fromType 259 makes the picker return its selection instead of calling
                        // the server.
                        goForResult(SelectContactsActivity.class, 258, bundle);
                        break;
                    case 2:
                        // Removal candidates are the members minus both tiles and the current
                        // user; the tag test runs first, so a tile's null doctorId is never
                        // dereferenced.
                        List<WorkMate> remains = new ArrayList<>();
                        remains.addAll(workmates);
                        for (WorkMate workMate : workmates) {
                            if (workMate.tag == 1 || workMate.tag == 2 ||
                                    workMate.doctorId.equals(loginInfo.doctorId)) {
                                remains.remove(workMate);
                            }
                        }
                        Bundle b2 = new Bundle();
                        b2.putSerializable("BUNDLE_WORKMATES",
                                           (ArrayList<WorkMate>) remains);
                        b2.putInt("BUNDLE_FROM_TYPE", 260);
                        // Request 259 with fromType 260 also comes back with result 257; the
                        // matching branch removes only the first selected member.
                        goForResult(SelectContactsActivity.class, 259, b2);
                        break;
                    default:
                        openPrivateChat(workmates.get(position));
                        break;
                }
            }
        });
        if (group != null) {
            titleBar.setTitle(group.groupName);
            presenter.loadGroupMembers(group.groupId);
        }
    }

    private void openPrivateChat(WorkMate workmate) {
        // A member without an IM user id opens nothing; a missing name is passed as an empty
        // string.
        if (!TextUtils.isEmpty(workmate.imUserId)) {
            RongIM.getInstance().startPrivateChat(mContext, workmate.imUserId,
                                                  TextUtils.isEmpty(workmate.trueName) ? "" :
                                                          workmate.trueName);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    @OnClick({ R.id.zl_group_name, R.id.zl_clear_record, R.id.exit_btn })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zl_group_name:
                // Taps from non-creators do nothing here; showMembers also hides this row for
                // them.
                if (isCreator) {
                    Bundle info = new Bundle();
                    info.putInt("BUNDLE_FROM_TYPE", 258);
                    info.putSerializable("BUNDLE_RONGYUN_GROUP", group);
                    info.putSerializable("BUNDLE_MEMBER_RESLT", memberResult);
                    go(EditGroupInfoActivity.class, info);
                }

                break;
            case R.id.zl_clear_record:
                clearChatHistory();
                break;
            case R.id.exit_btn:
                ConfirmDialog dialog = new ConfirmDialog(mContext);
                dialog.setTitleText("提示");
                if (isCreator) {
                    dialog.setInfoText("确定解散该群组？");
                } else {
                    dialog.setInfoText("确定退出该群组");
                }
                // On confirm, a creator goes through addGroupMember and any other member through
                // removeGroupMember, both with the group id and the current user's IM id.
                dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override public void onSure() {
                        if (isCreator) {
                            presenter.addGroupMember(group.groupId, loginInfo.imUserId);
                        } else {
                            presenter.removeGroupMember(group.groupId, loginInfo.imUserId);
                        }
                    }

                    @Override public void onCancle() {

                    }
                });
                break;
        }
    }

    @Override public void showError(String error) {
        toast(error);
    }

    @Override public void showMembers(GroupMemberResutl result) {
        memberResult = result;
        // Members with no IM user id are dropped from result.doctorList itself, since chats and
        // the comma-joined invite string need that id; a null doctorList leaves the grid and the
        // tiles as they were.
        if (result.doctorList != null) {
            Iterator<WorkMate> iterator = result.doctorList.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.isEmpty(iterator.next().imUserId))
                    iterator.remove();
            }
            workmates.clear();
            workmates.addAll(result.doctorList);

            if (group != null) {
                // The creator is the user whose doctorId equals the group's creatId; there is no
                // check for a null creatId.
                if (group.creatId.equals(loginInfo.doctorId)) {
                    isCreator = true;
                }
            }
            // The invite tile ("邀请入群") is always appended; the remove tile ("清除出群") is added only
            // for the creator, who is the only one allowed to evict members.
            WorkMate workMate = new WorkMate();
            workMate.tag = 1;
            workMate.trueName = "邀请入群";
            workmates.add(workMate);
            if (isCreator) {
                WorkMate workMate2 = new WorkMate();
                workMate2.tag = 2;
                workMate2.trueName = "清除出群";
                workmates.add(workMate2);
            } else {
                zlGroupName.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
            if (isCreator) {
                exitBtn.setText("解散该群");
            } else {
                exitBtn.setText("退出该群");
            }

            adapter.notifyDataSetChanged();
        }
    }

    @Override public void showMemberError(String error) {
        showProg(error);
    }

    @Override public void showLoadingState() {
        hideProg();
    }

    @Override public void showEmptyMembers() {
        EventBus.getDefault().post(new EventBase());
        finishLayout();
    }

    @Override public void hideLoadingState() {
        EventBus.getDefault().post(new EventBase());
        finishLayout();
    }

    /**
     * Both branches expect result 257, which SelectContactsActivity sets when it returns a
     * selection.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 258 && resultCode == 257) {
            // The key must match, letter for letter, the one SelectContactsActivity writes the
            // list under.
            List<WorkMate> list = (ArrayList<WorkMate>) data.getSerializableExtra(
                    "BUNDlE_WORKMATES");
            if (list != null && list.size() > 0) {
                selectedMates.clear();
                selectedMates.addAll(list);
                //上传服务器
                String bindImUser = "";
                // Joins the selected IM ids with commas and no trailing comma; for example, ids
                // u1,u2,u3 give "u1,u2,u3". Only the newly picked colleagues are sent, along with
                // the unchanged group name.
                for (int i = 0; i < selectedMates.size(); i++) {
                    if (i == selectedMates.size() - 1) {
                        bindImUser = bindImUser + selectedMates.get(i).imUserId;
                    } else {
                        bindImUser = bindImUser + selectedMates.get(i).imUserId + ",";
                    }
                }
                presenter.renameGroupForUser(group.groupName, group.groupId, bindImUser);
            }
        } else if (requestCode == 259 && resultCode == 257) {
            List<WorkMate> list = (ArrayList<WorkMate>) data.getSerializableExtra(
                    "BUNDlE_WORKMATES");
            // Only the first selected entry is acted on, and only when it has an IM user id.
            selectedMates.clear();
            selectedMates.addAll(list);
            if (selectedMates.size() > 0 &&
                    !TextUtils.isEmpty(selectedMates.get(0).imUserId)) {
                presenter.removeGroupMember(group.groupId, selectedMates.get(0).imUserId);
            }
        }
    }

    /**
     * 清空融云聊天记录
     */
    private void clearChatHistory() {
        // Asks for confirmation, then clears the group's messages through RongIM; on success the
        // returned value is cast to Boolean but not read, and the success toast is always shown.
        ConfirmDialog successDialog = new ConfirmDialog(mContext);
        successDialog.setTitleText("提示");
        successDialog.setInfoText("是否清除该群聊天记录");
        successDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {

            @Override public void onSure() {
                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP,
                                                   group.groupId, new RongIMClient.ResultCallback() {
                            @Override public void onSuccess(Object o) {
                                clearSucceeded((Boolean) o);
                            }

                            public void clearSucceeded(Boolean boo) {
                                toast("清除聊天记录成功");
                            }

                            @Override public void onError(RongIMClient.ErrorCode errorCode) {
                                toast("清除聊天记录失败，请稍后重试");
                            }
                        }
                                                 
                                                 );
            }

            @Override public void onCancle() {

            }
        });
    }

    /**
     * Posts an EventBase on the default bus so other subscribers can react, then closes this
     * screen.
     */
    @Override public void refreshMembers() {
        EventBus.getDefault().post(new EventBase());
        finishLayout();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The null check covers teardown before onCreate assigned the presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
