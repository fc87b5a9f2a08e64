/*
 * Shows the members of one IM group as two collapsible four-column grids, doctors and users, plus
 * an action grid for inviting or removing members. It also offers group info editing, clearing the
 * chat history and leaving or dissolving the group. The group comes from the BUNDLE_RONGYUN_GROUP
 * extra in onCreate, and onResume asks NeighborMemberPresenter for its members each time. The
 * presenter answers through showNeighbors, which filters and copies the lists and updates the
 * RongIM user cache. Whether the logged-in doctor created the group decides whether the clear
 * action and the group-name row appear and how the exit button reads.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.NeighborMember;
import com.obdavia.hospital.core.entry.NeighborMemberResult;
import com.obdavia.hospital.core.entry.RongyunGroup;
import com.obdavia.hospital.core.presenter.group.NeighborMemberPresenter;
import com.obdavia.hospital.core.view.group.NeighborMemberView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.workmate.NeighborMemberAdapter;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.melvarex.base.util.AppUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 群成员
 */

public class NeighborMemberActivity extends BaseActivity implements NeighborMemberView {

    @BindView(R.id.titleBar)
    Titlebar titleBar;
    @BindView(R.id.rv_doc)
    ZRecyclerView rvDoc;
    @BindView(R.id.rv_pat)
    ZRecyclerView rvPat;
    @BindView(R.id.rv_edit)
    ZRecyclerView rvEdit;
    @BindView(R.id.zl_doc)
    ZebraLayout zlDoc;
    @BindView(R.id.zl_pat)
    ZebraLayout zlPat;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.zl_group_name)
    ZebraLayout zlGroupName;
    @BindView(R.id.zl_clear_record)
    ZebraLayout zlClearRecord;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.exit_btn)
    StateButton exitBtn;
    /**
     * The action grid holds the invite item at index 0 always, plus the clear item at index 1 for
     * the owner; the click handler tells them apart by tag 1 or 2.
     */
    private NeighborMemberAdapter docAdapter;
    private List<NeighborMember> doctors;
    private NeighborMemberAdapter patAdapter;
    private List<NeighborMember> patients;
    private NeighborMemberAdapter editAdapter;
    private List<NeighborMember> editItems;
    /**
     * Both sections start expanded; each flag flips on a tap of its section header.
     */
    private boolean doctorsExpanded = true;
    private boolean patientsExpanded = true;
    private NeighborMemberPresenter presenter;
    private RongyunGroup rongyunGroup;
    private LoginInfo loginInfo;
    private boolean isOwner;
    private NeighborMember clearItem;
    private NeighborMember inviteItem;
    /**
     * The latest response, kept to pass to the group info editor; its lists are the ones
     * showNeighbors filters in place.
     */
    private NeighborMemberResult memberResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neighbor_member);

        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        presenter = new NeighborMemberPresenter(this);
        loginInfo = mCacheUtils.getModel(LoginInfo.class);
        doctors = new ArrayList<>();
        patients = new ArrayList<>();
        editItems = new ArrayList<>();
        inviteItem = new NeighborMember("邀请入群", 1);
        editItems.add(inviteItem);
        // onResume reads rongyunGroup.groupId, so the activity needs this extra to be present.
        rongyunGroup = (RongyunGroup) getIntent().getExtras().getSerializable("BUNDLE_RONGYUN_GROUP");
        if (rongyunGroup != null) {
            // Owner when the group's creator id equals the logged-in doctor's id.
            if (rongyunGroup.creatId.equals(loginInfo.doctorId)) {
                isOwner = true;
            }

            // Group type "1" hides the action grid and its divider, so neither invite nor clear is
            // offered.
            if ("1".equals(rongyunGroup.groupType)) {
                rvEdit.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
            }

        }

        // Only the owner gets the clear action, the group-name row and the "dissolve this group"
        // wording; others see "leave this group".
        if (isOwner) {
            clearItem = new NeighborMember("清除出群", 2);
            editItems.add(clearItem);
            exitBtn.setText("解散该群");
            zlGroupName.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        } else {
            exitBtn.setText("退出该群");
        }

        docAdapter = new NeighborMemberAdapter(doctors, mContext, true, false);
        rvDoc.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
        rvDoc.setAdapter(docAdapter);
        rvDoc.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // Adapter positions index doctors directly because docAdapter wraps that same
                // list.
                NeighborMember member = doctors.get(vh.getAdapterPosition());
                startChat(member);
            }
        });

        patAdapter = new NeighborMemberAdapter(patients, mContext, false, false);
        rvPat.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
        rvPat.setAdapter(patAdapter);
        rvPat.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                NeighborMember member = patients.get(vh.getAdapterPosition());
                startChat(member);
            }
        });


        editAdapter = new NeighborMemberAdapter(editItems, mContext, false, true);
        rvEdit.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
        rvEdit.setAdapter(editAdapter);
        rvEdit.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                NeighborMember member = editItems.get(vh.getAdapterPosition());
                // Tag 1 is invite: the picker opens as from-type 259 with the group only. Any
                // other tag opens it as from-type 260 with the current doctors and users as well.
                // The ArrayList casts hold because both lists were created as ArrayList in
                // onCreate.
                if (member.tag == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("BUNDLE_FROM_TYPE", 259);
                    bundle.putSerializable("BUNDLE_RONGYUN_GROUP", rongyunGroup);
                    go(SelectNeighborConcatsActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("BUNDLE_FROM_TYPE", 260);
                    bundle.putSerializable("BUNDLE_DOC_MEMBERS", (ArrayList) doctors);
                    bundle.putSerializable("BUNDLE_PAT_MEMBERS", (ArrayList) patients);
                    bundle.putSerializable("BUNDLE_RONGYUN_GROUP", rongyunGroup);
                    go(SelectNeighborConcatsActivity.class, bundle);
                }

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so members changed in the picker show up on return.
        presenter.loadNeighborMembers(rongyunGroup.groupId);
    }

    private void startChat(NeighborMember target) {

        // Members without an IM id are ignored; the chat title falls back to the formatted mobile
        // number.
        if (!TextUtils.isEmpty(target.imUserId)) {
            RongIM.getInstance().startPrivateChat(mContext, target.imUserId, TextUtils.isEmpty(target.trueName) ? AppUtils.formatMobile(target.mobile) : target.trueName);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }


    @Override
    public void showError(String message) {
        toast(message);
    }

    @Override
    public void showNeighbors(NeighborMemberResult data) {
        memberResult = data;

        if (data.doctorList != null) {
            // Members with no mobile are removed from the response list itself, so memberResult
            // holds the filtered list too.
            Iterator<NeighborMember> iterator = data.doctorList.iterator();
            while (iterator.hasNext()) {
                NeighborMember item = iterator.next();
                if (TextUtils.isEmpty(item.mobile)) {
                    iterator.remove();
                }
            }
            // A null list from the server leaves the previous members and title; otherwise the
            // list is replaced in place because the adapter holds this instance.
            doctors.clear();
            doctors.addAll(data.doctorList);
            docAdapter.notifyDataSetChanged();
            // Three doctors left after filtering, for example, give the title "医生 (3)".
            zlDoc.setTitle("医生" + " (" + doctors.size() + ")");
        }

        if (data.userList != null) {
            Iterator<NeighborMember> iterator = data.userList.iterator();
            while (iterator.hasNext()) {
                NeighborMember item = iterator.next();
                if (TextUtils.isEmpty(item.mobile)) {
                    iterator.remove();
                }
            }
            patients.clear();
            patients.addAll(data.userList);
            patAdapter.notifyDataSetChanged();
            zlPat.setTitle("用户" + " (" + patients.size() + ")");
        }

        // The cache name falls back to the raw mobile, which the filtering above keeps non-empty;
        // an empty thumbnail becomes Uri.parse("").
        for (NeighborMember member : doctors) {
            if (!TextUtils.isEmpty(member.imUserId)) {
                String name = TextUtils.isEmpty(member.trueName) ? member.mobile : member.trueName;
                Uri portraitUri=Uri.parse(TextUtils.isEmpty(member.thumbnailIcon)?"":member.thumbnailIcon);
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(member.imUserId, name, portraitUri));
            }
        }

        for (NeighborMember member : patients) {
            if (!TextUtils.isEmpty(member.imUserId)) {
                String name = TextUtils.isEmpty(member.trueName) ? member.mobile : member.trueName;
                Uri portraitUri=Uri.parse(TextUtils.isEmpty(member.thumbnailIcon)?"":member.thumbnailIcon);
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(member.imUserId, name, portraitUri));
            }
        }
    }

    @Override
    public void showNeighborError(String message) {
        // Load errors go to showProg with the message; refreshNeighbors maps to hideProg.
        showProg(message);
    }

    @Override
    public void refreshNeighbors() {
        hideProg();
    }

    @Override
    public void showLoadingState() {
        finishLayout();
    }

    @Override
    public void showEmptyNeighbors() {
        finishLayout();
    }

    @OnClick(value = {R.id.zl_group_name, R.id.zl_clear_record, R.id.exit_btn, R.id.zl_doc, R.id.zl_pat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zl_group_name:
                Bundle bundle = new Bundle();
                // Opens the group info editor as from-type 261 with the group and the latest
                // member response, which is still null until the first load returns.
                bundle.putInt("BUNDLE_FROM_TYPE", 261);
                bundle.putSerializable("BUNDLE_RONGYUN_GROUP", rongyunGroup);
                bundle.putSerializable("BUNDLE_MEMBER_RESLT", memberResult);
                go(EditNeighborGroupInfoActivity.class, bundle);

                break;
            case R.id.zl_clear_record:
                clearChatHistory();
                break;
            case R.id.exit_btn:
                // The confirm text depends on isOwner: dissolve the group for the owner, leave it
                // otherwise.
                ConfirmDialog dialog = new ConfirmDialog(mContext);
                dialog.setTitleText("提示");

                if (isOwner) {
                    dialog.setInfoText("确定解散该群组？");
                } else {
                    dialog.setInfoText("确定退出该群组");
                }

                dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onSure() {
                        // Both branches pass the group id and the logged-in user's IM id; owner
                        // and member go to different presenter calls.
                        if (isOwner) {
                            presenter.addNeighborMember(rongyunGroup.groupId, loginInfo.imUserId);
                        } else {
                            presenter.removeNeighborMember(rongyunGroup.groupId, loginInfo.imUserId);
                        }
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
            case R.id.zl_doc:
                // Collapsing hides the grid and sets the down arrow, and expanding restores it
                // with the up arrow; the arrow bitmap is decoded again on every tap.
                if (doctorsExpanded) {
                    rvDoc.setVisibility(View.GONE);
                    Bitmap down = BitmapFactory.decodeResource(getResources(), R.drawable.down);
                    zlDoc.setRightIcon(down);
                    doctorsExpanded = false;
                } else {
                    rvDoc.setVisibility(View.VISIBLE);
                    Bitmap up = BitmapFactory.decodeResource(getResources(), R.drawable.upward);
                    zlDoc.setRightIcon(up);
                    doctorsExpanded = true;
                }
                break;
            case R.id.zl_pat:
                if (patientsExpanded) {
                    rvPat.setVisibility(View.GONE);
                    Bitmap down = BitmapFactory.decodeResource(getResources(), R.drawable.down);
                    zlPat.setRightIcon(down);
                    patientsExpanded = false;
                } else {
                    rvPat.setVisibility(View.VISIBLE);
                    Bitmap up = BitmapFactory.decodeResource(getResources(), R.drawable.upward);
                    zlPat.setRightIcon(up);
                    patientsExpanded = true;
                }
                break;
            default:
                break;
        }
    }


    private void clearChatHistory() {
        final ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setTitleText("提示");
        dialog.setInfoText("是否清除该群聊天记录");
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onSure() {

                // Clears the messages of the GROUP conversation with this group's id through
                // RongIM; the callbacks only toast the outcome.
                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, rongyunGroup.groupId, new RongIMClient.ResultCallback() {

                    @Override
                    public void onSuccess(Object o) {
                        // The result is cast to Boolean and then ignored, so every success shows
                        // the same toast.
                        onClearSuccess((Boolean) o);
                    }

                    public void onClearSuccess(Boolean cleared) {
                        toast("清除聊天记录成功");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        toast("清除聊天记录失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onCancle() {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the activity is destroyed.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
