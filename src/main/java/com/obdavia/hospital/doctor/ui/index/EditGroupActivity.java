/*
 * Shows one patient group for editing: its members, its sub-groups, and actions to rename it,
 * delete it, and add or remove members. The group, the parent id and a pool of candidate patients
 * arrive in the launching extras. Each onResume asks PatientGroupPresenter for the group's members
 * and sub-groups, and the MyPatientView2 callbacks refill the two lists that back the adapters.
 * Add and remove pass a letter-indexed, sorted copy of the patients to SelectPatientActivity. The
 * title-bar button passes a sorted copy of the members to NewGroupActivity, with this group as
 * parent. Tapping a sub-group opens another instance of this screen for that sub-group.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Group;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.MyPatientResult;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.index.PatientGroupPresenter;
import com.obdavia.hospital.core.view.index.MyPatientView2;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.GroupAdapter;
import com.obdavia.hospital.doctor.adapter.index.PatientAdapter2;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.SimpleEditDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * The presenter reports back through the MyPatientView2 callbacks: showMyPatients fills the lists,
 * showLoading commits the pending group name with a success toast, and showEmpty shows a deletion
 * toast and closes the screen.
 */
public class EditGroupActivity extends BaseActivity implements MyPatientView2 {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.img_increase)
    ImageView imgIncrease;
    @BindView(R.id.img_reduce)
    ImageView imgReduce;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.rv_group)
    ZRecyclerView rvGroup;
    @BindView(R.id.zl_group_title)
    ZebraLayout zlGroupTitle;
    @BindView(R.id.zl_group_count)
    ZebraLayout zlGroupCount;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    private PatientGroupPresenter presenter;
    private LoginInfo loginInfo;
    /**
     * Current members of the group; the same list object is given to patientAdapter, so changing
     * it in place and calling notifyDataSetChanged updates the screen.
     */
    private ArrayList<Patient> patients;
    /**
     * Sub-groups of this group, shared with groupAdapter in the same way as patients.
     */
    private List<Group> groups;
    /**
     * Pool of patients passed in by the launcher; goSelectPatient(true) draws add candidates from
     * it.
     */
    private ArrayList<Patient> bundlePatients;

    private PatientAdapter2 patientAdapter;
    private GroupAdapter groupAdapter;
    /**
     * Name typed in the rename dialog; it is copied into group only when showLoading runs.
     */
    private String groupName;
    private String parentId;
    private Group group;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_group);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setOnTitleBarListener(this);
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        presenter = new PatientGroupPresenter(this);
        patients = new ArrayList<>();
        groups = new ArrayList<>();
        bundlePatients = new ArrayList<>();

        // The extras must carry BUNDLE_GROUP, because onResume, the title-bar button and the
        // dialogs all read group.groupId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bundlePatients = (ArrayList<Patient>) bundle.getSerializable("BUNDLE_PATIENTS");
            group = (Group) bundle.getSerializable("BUNDLE_GROUP");
            groupName = group.groupName;
            parentId = bundle.getString("BUNDLE_PARENTID");
            zlGroupTitle.setRightInfo(group.groupName);
            zlGroupCount.setTitle("群成员(" + group.groupCount + ")");
            titleBar.setTitle(TextUtils.isEmpty(group.groupName) ? "" : group.groupName);
        }

        patientAdapter = new PatientAdapter2(patients, mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(patientAdapter);
        patientAdapter.setListener(new PatientAdapter2.PatientActionListener() {
            @Override
            public void onPrimaryClick(int position) {
                // Removal is local to the list and the count shown; the next onResume reload
                // rebuilds the list from the presenter result.
                patients.remove(position);
                patientAdapter.notifyDataSetChanged();
                zlGroupCount.setTitle("群成员(" + patients.size() + ")");

            }

            @Override
            public void onSecondaryClick(int position) {
                openChat(patients.get(position));
            }
        });

        groupAdapter = new GroupAdapter(groups, mContext);
        rvGroup.setLayoutManager(new LinearLayoutManager(mContext));
        rvGroup.setAdapter(groupAdapter);
        // A tapped sub-group opens a new EditGroupActivity with this group's id as its parent and
        // the current members as its patient pool.
        rvGroup.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder item) {
                super.onItemClick(item);
                Bundle bundle1 = new Bundle();
                bundle1.putString("BUNDLE_PARENTID", group.groupId);
                bundle1.putSerializable("BUNDLE_PATIENTS", patients);
                bundle1.putSerializable("BUNDLE_GROUP", groups.get(item.getAdapterPosition()));
                go(EditGroupActivity.class, bundle1);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so changes made in screens opened from here are
        // reloaded.
        presenter.loadPatients(loginInfo.doctorId, parentId, group.groupId);
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        Bundle bundle = new Bundle();
        // sortPatients works on a copy, so adding index rows does not change the adapter's list.
        bundle.putSerializable("BUNDLE_PATIENTS", sortPatients(patients));
        bundle.putString("BUNDLE_PARENTID", group.groupId);
        go(NewGroupActivity.class, bundle);
    }

    @OnClick({R.id.zl_group_title, R.id.img_increase, R.id.img_reduce, R.id.tv_delete})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.zl_group_title:
                editGroupName();
                break;
            case R.id.img_increase:
                goSelectPatient(true);
                break;
            case R.id.img_reduce:
                goSelectPatient(false);
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
        }
    }

    /**
     * Builds the list for SelectPatientActivity. For adding, it takes the pool minus anyone
     * already in the group. For removing, it takes the current members. In both cases letter
     * header rows are added and everything is sorted by first letter.
     */
    private void goSelectPatient(boolean isAdd) {
        ArrayList<Patient> patients2 = new ArrayList<>();
        if (isAdd) {
            patients2.addAll(bundlePatients);
            Iterator<Patient> iterator = patients2.iterator();
            while (iterator.hasNext()) {
                Patient patient = iterator.next();
                for (Patient temp : patients) {
                    // A candidate is dropped only when both userIds are non-empty and equal. For
                    // example, pool {A:u1, B:u2, C:""} with member u1 leaves B and C, because an
                    // empty id never matches.
                    if (!TextUtils.isEmpty(patient.userId) && !TextUtils.isEmpty(temp.userId) && patient.userId.equals(temp.userId)) {
                        iterator.remove();
                    }
                }
            }
        } else {
            patients2.addAll(patients);
        }

        // The map is used as a set of distinct index letters, so two patients starting with the
        // same letter give one header row. Names that are null or empty share the "#" key.
        Map<String, String> map = new HashMap<>();
        for (Patient patient : patients2) {
            String name = patient.trueName;
            String index = "";
            if (!TextUtils.isEmpty(name)) {
                char indexChar = name.charAt(0);
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(indexChar);
                if (pinyin == null) {
                    // When PinyinHelper.toHanyuPinyinStringArray returns null, the key is the upper-cased first character
                    // itself. Otherwise it is the upper-cased first character of the first
                    // returned element.
                    index += name.toUpperCase().charAt(0);
                } else {
                    index += pinyin[0].toUpperCase().charAt(0);
                }
                map.put(index, index);
            } else {
                map.put("#", "#");
            }
        }
        // Header rows are plain Patients flagged isIndex, with the letter as both index and
        // trueName, so the comparator below files them under that same letter.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String value = entry.getValue();
            Patient patient = new Patient();
            patient.isIndex = true;
            patient.index = value;
            patient.trueName = value;
            // Inserting at the front puts each header before its patients. Collections.sort is
            // stable and the comparator returns 0 for equal letters, so each header stays directly
            // above its group.
            patients2.add(0, patient);
        }
        // Order is by the upper-cased first pinyin letter, or by the upper-cased first character
        // when pinyin4j has no reading; "#" always sorts last. Each compare also stores that
        // letter in the patient's pinyin field. For example, names 王 and Li map to W and L, so the
        // order becomes header L, Li, header W, 王.
        Collections.sort(patients2, new Comparator<Patient>() {
            @Override
            public int compare(final Patient o1, final Patient o2) {
                int bigger = 1;
                int sm = -1;
                char a;
                if (TextUtils.isEmpty(o1.trueName)) {
                    a = '#';
                } else {
                    String[] pinyinA = PinyinHelper.toHanyuPinyinStringArray(o1.trueName.charAt(0));
                    a = pinyinA == null ? o1.trueName.toUpperCase().charAt(0) : pinyinA[0].toUpperCase().charAt(0);
                }
                o1.pinyin = String.valueOf(a);
                char b;
                if (TextUtils.isEmpty(o2.trueName)) {
                    b = '#';
                } else {
                    String[] pinyinB = PinyinHelper.toHanyuPinyinStringArray(o2.trueName.charAt(0));
                    b = pinyinB == null ? o2.trueName.toUpperCase().charAt(0) : pinyinB[0].toUpperCase().charAt(0);
                }
                o2.pinyin = String.valueOf(b);
                // The checks go in this order: "#" against a letter returns 1, a letter against
                // "#" returns -1, two "#" return 0, and otherwise the char codes are compared.
                return a == '#' && b != '#' ? bigger : (a != '#' && b == '#' ? sm : (a == '#' && b == '#' ? 0 : a > b ? bigger : (a == b ? 0 : sm)));
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_PATIENTS", patients2);
        bundle.putString("BUNDLE_PARENTID", parentId);
        bundle.putSerializable("BUNDLE_GROUP", group);
        bundle.putBoolean("BUNDLE_ISADD", isAdd);
        bundle.putSerializable("BUNDLE_GROUP_PATIENT", patients);
        go(SelectPatientActivity.class, bundle);
    }

    /**
     * Same header-and-sort steps as goSelectPatient, applied to a copy of patients1. A null input
     * gives an empty list.
     */
    private ArrayList<Patient> sortPatients(ArrayList<Patient> patients1) {
        ArrayList<Patient> patients2 = new ArrayList<>();
        if (patients1 != null) {
            patients2.addAll(patients1);

            Map<String, String> map = new HashMap<>();
            for (Patient patient : patients2) {
                String name = patient.trueName;
                String index = "";
                if (!TextUtils.isEmpty(name)) {
                    char indexChar = name.charAt(0);
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(indexChar);
                    if (pinyin == null) {
                        index += name.toUpperCase().charAt(0);
                    } else {
                        index += pinyin[0].toUpperCase().charAt(0);
                    }
                    map.put(index, index);
                } else {
                    map.put("#", "#");
                }
            }
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String value = entry.getValue();
                Patient patient = new Patient();
                patient.isIndex = true;
                patient.index = value;
                patient.trueName = value;
                patients2.add(0, patient);
            }
            Collections.sort(patients2, new Comparator<Patient>() {
                @Override
                public int compare(final Patient o1, final Patient o2) {
                    int bigger = 1;
                    int sm = -1;
                    char a;
                    if (TextUtils.isEmpty(o1.trueName)) {
                        a = '#';
                    } else {
                        String[] pinyinA = PinyinHelper.toHanyuPinyinStringArray(o1.trueName.charAt(0));
                        a = pinyinA == null ? o1.trueName.toUpperCase().charAt(0) : pinyinA[0].toUpperCase().charAt(0);
                    }
                    o1.pinyin = String.valueOf(a);
                    char b;
                    if (TextUtils.isEmpty(o2.trueName)) {
                        b = '#';
                    } else {
                        String[] pinyinB = PinyinHelper.toHanyuPinyinStringArray(o2.trueName.charAt(0));
                        b = pinyinB == null ? o2.trueName.toUpperCase().charAt(0) : pinyinB[0].toUpperCase().charAt(0);
                    }
                    o2.pinyin = String.valueOf(b);
                    return a == '#' && b != '#' ? bigger : (a != '#' && b == '#' ? sm : (a == '#' && b == '#' ? 0 : a > b ? bigger : (a == b ? 0 : sm)));
                }
            });
        }
        return patients2;
    }

    private void editGroupName() {
        SimpleEditDialog simpleEditDialog = new SimpleEditDialog(this) {
            @Override
            public String getTitle() {
                return "修改分组名称";
            }

            @Override
            public boolean validate(String txt) {
                // Any text is accepted, including an empty string.
                return true;
            }
        };

        simpleEditDialog.setListener(new SimpleEditDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String value) {
                // Keeps the new name until the presenter reports back; group.groupName itself
                // changes in showLoading.
                groupName = value;
                presenter.saveGroup(group.groupId, value);
            }
        });
        simpleEditDialog.show();
    }


    private void openChat(final Patient patient) {
        // Patients without an IM id are skipped silently.
        if (!TextUtils.isEmpty(patient.imUserId)) {
            if (RongContext.getInstance() == null) {
                // Shown when RongContext has no instance; the toast reads "Chat server connection
                // failed, please exit the app and retry".
                toast("聊天服务器连接失败,请退出应用后重试");
            } else {
                Uri url = Uri.parse("rong://" + mContext.getApplicationInfo().packageName).buildUpon()
                        .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                        .appendQueryParameter("targetId", patient.imUserId)        //目标 Id
                        .appendQueryParameter("title", TextUtils.isEmpty(patient.trueName) ? "" : patient.trueName).build();
                Intent intent = new Intent("android.intent.action.VIEW", url);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_PATIENT", patient);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    }


    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void showLoading() {
        // Hides the progress dialog, copies the pending name onto group and the title row, then
        // toasts "Modified successfully".
        onRefreshComplete();
        group.groupName = groupName;
        zlGroupTitle.setRightInfo(group.groupName);
        toast("修改成功");
    }

    @Override
    public void showMyPatients(MyPatientResult result) {
        // Both lists are cleared even when the result has no members or sub-groups, so an empty
        // result empties the screen. The member count comes from the list size, not from
        // group.groupCount.
        patients.clear();
        if (result.memberList != null && result.memberList.size() > 0) {
            patients.addAll(result.memberList);
        }
        zlGroupCount.setTitle("群成员(" + patients.size() + ")");
        patientAdapter.notifyDataSetChanged();
        groups.clear();
        if (result.groupList != null && result.groupList.size() > 0) {
            groups.addAll(result.groupList);
        }
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        // Toasts "Deleted successfully" and closes this screen.
        toast("删除成功");
        finishLayout();
    }

    @Override
    public void showMessage(String message) {
        showProg(message);
    }


    @Override
    public void onRefreshComplete() {
        hideProg();
    }

    /**
     * The confirm action asks the presenter to delete the current group by id; cancel does
     * nothing.
     */
    private void showDeleteDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setTitleText("提示");
        confirmDialog.setInfoText("确定删除该分组？");
        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {

            @Override
            public void onSure() {
                presenter.deleteGroup(group.groupId);
            }

            @Override
            public void onCancle() {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Lets the presenter release its resources, since it holds this view.
            presenter.onDestroy();
        }
    }
}
