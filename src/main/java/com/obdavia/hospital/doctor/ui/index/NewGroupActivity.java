/*
 * Screen for creating a patient group: the doctor names it, fills the member list from a picker
 * screen, trims members and then saves. Saving runs in two steps through GroupPresenter2.
 * saveGroupName goes first, and its result arrives in showUpdateGroupName, which stores it and
 * calls removeGroupMember with the comma-joined member user ids. Because updateResult stays set,
 * pressing the title-bar button again repeats only the second step. Tapping a row's secondary
 * action opens a private IM chat with that patient.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.entry.UpdateGroupNameResult;
import com.obdavia.hospital.core.presenter.index.GroupPresenter2;
import com.obdavia.hospital.core.view.index.GroupNameView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.PatientAdapter2;
import com.obdavia.hospital.uicore.widget.SimpleEditDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class NewGroupActivity extends BaseActivity implements GroupNameView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_group_title)
    ZebraLayout zlGroupTitle;
    @BindView(R.id.img_increase)
    ImageView imgIncrease;
    @BindView(R.id.img_reduce)
    ImageView imgReduce;
    @BindView(R.id.zl_group_count)
    ZebraLayout zlGroupCount;
    @BindView(R.id.rv)
    ZRecyclerView rv;

    private LoginInfo loginInfo;
    private PatientAdapter2 adapter;
    /**
     * patients is what the list shows and what is submitted; initialPatients comes from the intent
     * and is only handed to the picker screen.
     */
    private ArrayList<Patient> patients, initialPatients;
    private String groupName, parentId;
    private GroupPresenter2 presenter;
    /**
     * Null until saveGroupName reports back; once set, the right button skips creating the group
     * again.
     */
    private UpdateGroupNameResult updateResult;
    /**
     * Mirrors the adapter's edit mode; toggled by the reduce icon and reset to false in onResume.
     */
    private boolean reduceMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_group);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);

        Bundle bundle = getIntent().getExtras();

        presenter = new GroupPresenter2(this);
        // Extras are required, since bundle is read here without a null check.
        parentId = bundle.getString("BUNDLE_PARENTID");

        patients = new ArrayList<>();
        initialPatients = (ArrayList<Patient>) bundle.getSerializable("BUNDLE_PATIENTS");
        adapter = new PatientAdapter2(patients, mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        adapter.setListener(new PatientAdapter2.PatientActionListener() {
            @Override
            public void onPrimaryClick(int position) {
                // Removing a member also updates the count title. Example: three members minus one
                // shows 群成员(2).
                patients.remove(position);
                adapter.notifyDataSetChanged();
                zlGroupCount.setTitle("群成员(" + patients.size() + ")");
            }

            @Override
            public void onSecondaryClick(int position) {
                openChat(patients.get(position));
            }
        });
    }

    @OnClick({R.id.zl_group_title, R.id.img_increase, R.id.img_reduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zl_group_title:
                editGroupName();
                break;
            case R.id.img_increase:
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_PATIENTS", initialPatients);
                // Request code 257 is matched, together with result code 258, in onActivityResult.
                goForResult(SelectPatientNewGroupActivity.class, 257, bundle);
                break;
            case R.id.img_reduce:
                if (reduceMode) {
                    adapter.setEditMode(false);
                    this.reduceMode = false;
                } else {
                    adapter.setEditMode(true);
                    this.reduceMode = true;
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Coming back to the screen, for example from the picker or a chat, always leaves edit
        // mode.
        adapter.setEditMode(false);
        this.reduceMode = false;
    }

    private void editGroupName() {
        SimpleEditDialog dialog = new SimpleEditDialog(this) {
            @Override
            public String getTitle() {
                return "填写分组名称";
            }

            @Override
            public boolean validate(String s) {
                return true;
            }
        };

        dialog.setListener(new SimpleEditDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String content) {
                groupName = content;
                zlGroupTitle.setRightInfo(groupName);
            }
        });

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a 258 result for request 257 is applied. The returned list replaces the current
        // members rather than adding to them, and data must carry BUNDLE_PATIENTS.
        if (requestCode == 257 && resultCode == 258) {
            ArrayList<Patient> _patients = (ArrayList<Patient>) data.getSerializableExtra("BUNDLE_PATIENTS");
            patients.clear();
            patients.addAll(_patients);
            adapter.notifyDataSetChanged();
            zlGroupCount.setTitle("群成员(" + patients.size() + ")");
        }
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        if (updateResult == null) {
            // First press: a name and at least one member are required before the group is
            // created.
            if (TextUtils.isEmpty(groupName))
                toast("请填写分组名称");
            else if (patients.size() == 0)
                toast("请添加组员");
            else {
                presenter.saveGroupName(loginInfo.doctorId, groupName, parentId);
            }
        } else {
            // A set updateResult means the group already exists, so only the member call is
            // repeated.
            presenter.removeGroupMember(updateResult.groupId, joinUserIds(patients));
        }


    }

    /**
     * Joins the user ids with commas and no trailing comma. Example: ids u1, u2, u3 give
     * "u1,u2,u3"; an empty list gives an empty string.
     */
    private String joinUserIds(ArrayList<Patient> patients) {
        String userId = "";
        for (int i = 0; i < patients.size(); i++) {
            if (i == (patients.size() - 1)) {
                userId += patients.get(i).userId;
            } else {
                userId += patients.get(i).userId + ",";
            }
        }
        return userId;
    }

    private void openChat(Patient patient) {
        // A patient without an IM user id has no chat target, so the tap does nothing.
        if (TextUtils.isEmpty(patient.imUserId)) return;

        // The IM kit's context must exist; otherwise the user is told to restart the app.
        if (RongContext.getInstance() != null) {
            // Builds a rong-scheme URI with this app's package as host, a conversation path
            // followed by the lowercased private type name, and the patient's IM id and name
            // (empty if missing) as query parameters. The ACTION_VIEW intent below is resolved
            // against this URI.
            Uri uri = Uri.parse("rong://" + mContext.getApplicationInfo().packageName)
                    .buildUpon().appendPath("conversation")
                    .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                    .appendQueryParameter("targetId", patient.imUserId)
                    .appendQueryParameter("title", TextUtils.isEmpty(patient.trueName) ? "" : patient.trueName)
                    .build();

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            Bundle mBundle = new Bundle();
            // The patient object is passed along as an extra under BUNDLE_PATIENT.
            mBundle.putSerializable("BUNDLE_PATIENT", patient);
            intent.putExtras(mBundle);

            startActivity(intent);

            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        } else {
            toast("聊天服务器连接失败,请退出应用后重试");
        }
    }

    @Override
    public void showError(String message) {
        toast(message);
    }

    @Override
    public void showUpdateGroupName(UpdateGroupNameResult result) {
        this.updateResult = result;
        // Runs the member step right after the group is created, using the returned groupId.
        presenter.removeGroupMember(updateResult.groupId, joinUserIds(patients));
    }

    @Override
    public void showLoadingState() {
        // Reports success and closes the screen.
        toast("新增分组成功");
        finishLayout();
    }

    @Override
    public void showGroupNameError(String message) {
        showProg(message);
    }

    @Override
    public void hideLoadingState() {
        hideProg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the screen's destruction on to the presenter.
        if (presenter != null)
            presenter.onDestroy();
    }
}
