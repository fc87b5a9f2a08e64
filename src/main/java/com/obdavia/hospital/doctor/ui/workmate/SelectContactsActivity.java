/*
 * Lets the user pick colleagues from a list with alphabetical section headers and a side bar that
 * jumps to a letter. initData takes the list from the intent extras, removes the current user,
 * inserts one header per distinct first letter and sorts, so headers come first within each letter
 * and '#' comes last. The title bar's right button either sends the invite through the presenter
 * (fromType 258) or hands the selection back to the caller with result 257 (fromType 259 or 260).
 * After the invite succeeds, the presenter's refreshMembers posts an event and closes the screen.
 */
package com.obdavia.hospital.doctor.ui.workmate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.GroupMemberResutl;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.RongyunGroup;
import com.obdavia.hospital.core.entry.WorkMate;
import com.obdavia.hospital.core.presenter.group.GroupMemberPresenter;
import com.obdavia.hospital.core.view.group.GroupMemberView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.workmate.WorkMateAdapter;
import com.obdavia.hospital.doctor.eventbus.EventBase;
import com.obdavia.hospital.doctor.widget.SideBar;
import com.obdavia.hospital.uicore.widget.EmptyRecyclerView;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 联系人的列表
 */
public class SelectContactsActivity extends BaseActivity implements GroupMemberView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    EmptyRecyclerView rv;
    @BindView(R.id.sb)
    SideBar sb;
    @BindView(R.id.tv_show)
    TextView tvShow;

    private WorkMateAdapter adapter;
    private List<WorkMate> workmates;
    /**
     * Chooses what the right button does and is passed to the adapter.
     */
    private int fromType;
    /**
     * The current user's entry, taken out of the list so it cannot be picked, and added back to
     * the selection in 258 mode.
     */
    private WorkMate selfMate;
    private LoginInfo loginInfo;
    private GroupMemberPresenter presenter;
    private RongyunGroup group;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contacts);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        presenter = new GroupMemberPresenter(this);
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        Bundle bundle = getIntent().getExtras();
        fromType = bundle.getInt("BUNDLE_FROM_TYPE");
        workmates = (ArrayList<WorkMate>) bundle.getSerializable("BUNDLE_WORKMATES");
        group = (RongyunGroup) bundle.getSerializable("BUNDLE_RONGYUN_GROUP");
        titleBar.setOnTitleBarListener(this);
        if (workmates != null) {
            Iterator<WorkMate> iterator = workmates.iterator();
            while (iterator.hasNext()) {
                WorkMate workMate = iterator.next();
                // Needs a non-null cached doctorId; every matching entry is removed, and selfMate
                // keeps the last one.
                if (loginInfo.doctorId.equals(workMate.doctorId)) {
                    selfMate = workMate;
                    iterator.remove();
                }
            }

            // Keying the map by letter yields one header per distinct initial; for example, "张三"
            // maps through its first pinyin reading to 'Z', while a name whose first character has
            // no pinyin uses that character uppercased, and an empty name uses '#'.
            Map<String, String> map = new HashMap<>();
            for (WorkMate contacts : workmates) {
                String name = contacts.trueName;
                if (!TextUtils.isEmpty(name)) {
                    String firstLetter;
                    String[] array = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
                    if (array == null)
                        firstLetter = name.toUpperCase().charAt(0) + "";
                    else
                        firstLetter = array[0].toUpperCase().charAt(0) + "";
                    map.put(firstLetter, firstLetter);
                } else {
                    map.put("#", "#");
                }
            }
            // HashMap order is arbitrary; each header goes to the front, and the sort below sets
            // the final order.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String index = entry.getValue();
                WorkMate workMate = new WorkMate();
                workMate.isIndex = true;
                workMate.index = index;
                // The header's name is its own letter, so the comparator gives it the same key as
                // the names under it; Collections.sort is stable, so headers, which were placed
                // first, stay ahead of equal-key contacts.
                workMate.trueName = index;
                workmates.add(0, workMate);
            }
            Collections.sort(workmates, new Comparator<WorkMate>() {
                @Override public int compare(WorkMate o1, WorkMate o2) {
                    return compareByPinyin(o1, o2);
                }

                private int compareByPinyin(WorkMate p1, WorkMate p2) {
                    char name1;
                    char name2;
                    if (TextUtils.isEmpty(p1.trueName)) {
                        name1 = '#';
                    } else {
                        String[] array = PinyinHelper.toHanyuPinyinStringArray(p1.trueName.charAt(0));
                        if (array == null)
                            name1 = p1.trueName.toUpperCase().charAt(0);
                        else
                            name1 = array[0].toUpperCase().charAt(0);
                    }
                    // As a side effect, each compared item's pinyin field is set to its key; an
                    // empty list is never compared, so nothing is set.
                    p1.pinyin = String.valueOf(name1);

                    if (TextUtils.isEmpty(p2.trueName)) {
                        name2 = '#';
                    } else {
                        String[] array = PinyinHelper.toHanyuPinyinStringArray(p2.trueName.charAt(0));
                        if (array == null)
                            name2 = p2.trueName.toUpperCase().charAt(0);
                        else
                            name2 = array[0].toUpperCase().charAt(0);
                    }
                    p2.pinyin = String.valueOf(name2);
                    // '#' sorts after every other key; other keys compare by char code, so a digit
                    // such as '1' comes before 'A'.
                    if (name1 == '#' && name2 != '#') {
                        return 1;
                    } else if (name1 != '#' && name2 == '#') {
                        return -1;
                    } else if (name1 == '#' && name2 == '#') {
                        return 0;
                    }
                    if (name1 > name2) {
                        return 1;
                    } else if (name1 == name2) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
            adapter = new WorkMateAdapter(workmates, mContext, fromType);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(adapter);
            View emptyView = findViewById(R.id.empty_view);
            rv.setEmptyView(emptyView);
            // Headers exist only if there is at least one contact, so the side bar appears only
            // when there is something to jump to.
            if (workmates.size() > 0) {
                //设置右边sideBar触摸监听
                sb.setVisibility(View.VISIBLE);
                sb.setTextView(tvShow);
                sb.setOnTouchingLetterChangedListener(new SideBar.LetterChangedListener() {
                    @Override public void onTouchingLetterChanged(String s) {
                        //该字母首次出现的位置
                        int position = adapter.getPositionForSection(s.charAt(0));
                        // A position of -1 means no entry has that letter, and the scroll is left
                        // unchanged.
                        if (position != -1) {
                            LinearLayoutManager layoutManager
                                    = (LinearLayoutManager) rv.getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(position, 0);
                        }
                    }
                });
            }
        }
    }

    @Override public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        if (adapter != null) {
            // Mode 258 sends the selection plus the current user, without entries that have no IM
            // id, as comma-joined ids to renameGroupForUser; this requires the group extra.
            if (fromType == 258) {
                List<WorkMate> list = adapter.getSelectedMates();
                if (selfMate != null) {
                    list.add(selfMate);
                }

                Iterator<WorkMate> iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (TextUtils.isEmpty(iterator.next().imUserId)) {
                        iterator.remove();
                    }
                }

                //上传服务器
                String bindImUser = "";
                for (int i = 0; i < list.size(); i++) {
                    if (i == list.size() - 1) {
                        bindImUser = bindImUser + list.get(i).imUserId;
                    } else {
                        bindImUser = bindImUser + list.get(i).imUserId + ",";
                    }
                }
                presenter.renameGroupForUser(group.groupName, group.groupId, bindImUser);
            } else if (fromType == 259 || fromType == 260) {
                List<WorkMate> list = adapter.getSelectedMates();
                Iterator<WorkMate> iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (TextUtils.isEmpty(iterator.next().imUserId)) {
                        iterator.remove();
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDlE_WORKMATES", (ArrayList<WorkMate>) list);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(257, intent);
                finishLayout();
            }
        }
    }

    @Override public void showError(String error) {
        toast(error);
    }

    /**
     * This screen never loads members, so these callbacks have nothing to show.
     */
    @Override public void showMembers(GroupMemberResutl result) {
    }

    @Override public void showMemberError(String error) {
        showProg(error);
    }

    @Override public void showLoadingState() {
        hideProg();
    }

    @Override public void showEmptyMembers() {

    }

    @Override public void hideLoadingState() {

    }

    /**
     * Reached after the 258-mode upload succeeds: shows an "added" toast, notifies subscribers and
     * closes.
     */
    @Override public void refreshMembers() {
        toast("添加成功");
        EventBus.getDefault().post(new EventBase());
        finishLayout();
    }
}
