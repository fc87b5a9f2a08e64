package com.obdavia.hospital.doctor.ui.index;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.Group;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.MyPatientResult;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.index.PatientListPresenter;
import com.obdavia.hospital.core.view.index.MyPatientView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.GroupAdapter;
import com.obdavia.hospital.doctor.adapter.index.PatientIndexAdapter;
import com.obdavia.hospital.doctor.widget.SideBar;
import com.obdavia.hospital.uicore.widget.EmptyRecyclerView;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.melvarex.base.util.AppUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sourceforge.pinyin4j.PinyinHelper;

public class MyPatientFragment extends BaseFragment implements MyPatientView {


    @BindView(R.id.rv_group)
    ZRecyclerView rvGroup;
    @BindView(R.id.rv)
    EmptyRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.sb)
    SideBar sb;
    Unbinder unbinder;
    @BindView(R.id.tv_show)
    TextView tvShow;
    /**
     * Backing list of PatientIndexAdapter: patients plus one header entry per letter, sorted. It
     * is cleared and refilled in place because the adapter holds this same instance; assigning a
     * new list here would leave the adapter drawing the old one.
     */
    public ArrayList<Patient> indexedPatients;
    private PatientIndexAdapter patientAdapter;
    /**
     * Patients exactly as received, without headers and unsorted; the group editor receives this
     * list and the IM cache is refreshed from it.
     */
    private ArrayList<Patient> patientList;
    private List<Group> groupList;
    private LoginInfo loginInfo;
    private PatientListPresenter patientPresenter;
    private GroupAdapter groupAdapter;
    /**
     * Sent to EditGroupActivity as BUNDLE_PARENTID; nothing in this class changes it from "0".
     */
    private String parentId = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_patient, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        patientPresenter = new PatientListPresenter(this);
        // Read once per view; every load, from resume or from either refresh gesture, uses its
        // doctorId.
        loginInfo = cacheUtils.getModel(LoginInfo.class);
        indexedPatients = new ArrayList<>();
        patientList = new ArrayList<>();
        groupList = new ArrayList<>();
        patientAdapter = new PatientIndexAdapter(indexedPatients, activity);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                patientPresenter.loadPatients(loginInfo.doctorId);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(patientAdapter);
        View data = view.findViewById(R.id.empty_view);
        rv.setEmptyView(data);


        groupAdapter = new GroupAdapter(groupList, activity);
        rvGroup.setLayoutManager(new LinearLayoutManager(activity));
        rvGroup.setAdapter(groupAdapter);
        rvGroup.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_PARENTID", parentId);
                // The whole unsorted patient list goes along, with no index headers in it.
                bundle.putSerializable("BUNDLE_PATIENTS", patientList);
                // The adapter position indexes groupList directly because GroupAdapter was built
                // on this same list.
                bundle.putSerializable("BUNDLE_GROUP", (Serializable) groupList.get(vh.getAdapterPosition()));
                goTo(EditGroupActivity.class, bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView rv, SwipeRefreshLayout swipeRefresh) {
                super.pullToRefresh(rv, swipeRefresh);
                patientPresenter.loadPatients(loginInfo.doctorId);
            }
        });
        patientAdapter.setListener(new PatientIndexAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Header rows are in this list too; a tap on one still reaches startPrivateChat,
                // which does nothing unless the entry has an IM id.
                startPrivateChat(indexedPatients.get(position));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the group editor or a chat shows fresh data.
        patientPresenter.loadPatients(loginInfo.doctorId);
    }


    @Override
    public void getPatientSuccess(MyPatientResult result) {
        // Both lists are cleared even when memberList turns out to be null, which leaves the
        // patient list empty.
        indexedPatients.clear();

        this.patientList.clear();

        if (result.memberList != null) {
            patientList.addAll(result.memberList);
            indexedPatients.addAll(result.memberList);

            // Keyed by letter so each letter gets a single header however many patients share it;
            // empty names all fall under "#".
            Map<String, String> map = new HashMap<>();
            for (Patient patient : indexedPatients) {
                String trueName = patient.trueName;
                if (!TextUtils.isEmpty(trueName)) {
                    // When PinyinHelper.toHanyuPinyinStringArray gives null for the first character, the upper-cased character
                    // itself becomes the key, e.g. "amy" gives "A".
                    String[] array = PinyinHelper.toHanyuPinyinStringArray(trueName.charAt(0));
                    String friendPinyin;
                    if (array == null) {
                        friendPinyin = "" + trueName.toUpperCase().charAt(0);
                    } else {
                        friendPinyin = "" + array[0].toUpperCase().charAt(0);
                    }
                    map.put(friendPinyin, friendPinyin);
                } else {
                    map.put("#", "#");
                }
            }
            // Each header is a Patient with isIndex set whose trueName is its own letter, so the
            // comparator gives it that same key: header "Z" and a name starting with 张 both get
            // 'Z'. Headers are inserted at the front in map order, and because Collections.sort is
            // stable they stay ahead of the patients with the same key, which puts each header at
            // the top of its section.
            Set<Map.Entry<String, String>> set = map.entrySet();

            for (Map.Entry<String, String> entry : set) {
                String value = entry.getValue();
                Patient obj = new Patient();
                obj.isIndex = true;
                obj.index = value;
                obj.trueName = value;
                indexedPatients.add(0, obj);
            }
            // Keys compare by char code, with '#' last; equal keys return 0, so the stable sort
            // keeps headers first. A name starting with '3' gets key '3', which sorts before 'A'
            // and gets its own "3" header.
            Collections.sort(indexedPatients, new Comparator<Patient>() {

                @Override
                public int compare(Patient o1, Patient o2) {
                    int result = 0;
                    String require_one = o1.trueName;
                    char l1 = ' ';
                    if (TextUtils.isEmpty(require_one)) {
                        l1 = '#';
                    } else {
                        String[] array = PinyinHelper.toHanyuPinyinStringArray(require_one.charAt(0));
                        if (array == null) {
                            l1 = require_one.toUpperCase().charAt(0);
                        } else {
                            l1 = array[0].toUpperCase().charAt(0);
                        }
                    }

                    // The key is stored in pinyin as a side effect of comparing, so only entries
                    // that take part in a comparison get it; a list of one entry is never
                    // compared.
                    o1.pinyin = String.valueOf(l1);


                    String require_two = o2.trueName;
                    char l2 = ' ';
                    if (TextUtils.isEmpty(require_two)) {
                        l2 = '#';
                    } else {
                        String[] array = PinyinHelper.toHanyuPinyinStringArray(require_two.charAt(0));
                        if (array == null) {
                            l2 = require_two.toUpperCase().charAt(0);
                        } else {
                            l2 = array[0].toUpperCase().charAt(0);
                        }
                    }
                    o2.pinyin = String.valueOf(l2);


                    // '#' entries sort after all letters
                    if (l1 != '#' && l2 == '#') {
                        result = -1;
                    } else if (l1 == '#' && l2 != '#') {
                        result = 1;
                    } else if (l1 == '#' && l2 == '#') {
                        result = 0;
                    } else if (l1 > l2) {
                        result = 1;
                    } else if (l1 == l2) {
                        result = 0;
                    } else {
                        result = -1;
                    }

                    return result;
                }
            });
            // The side bar is shown and its listener replaced on every load with a non-null
            // memberList; a null list leaves it as it was.
            sb.setVisibility(View.VISIBLE);
            sb.setTextView(tvShow);
            sb.setOnTouchingLetterChangedListener(new SideBar.LetterChangedListener() {

                @Override
                public void onTouchingLetterChanged(String s) {
                    int position = patientAdapter.getPositionForLetter(s.charAt(0));
                    // A result of -1 means no row for that letter, and the list stays where it is.
                    if (position != -1) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                        // An offset of 0 puts the found row at the very top of the list rather
                        // than just scrolling it into view.
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            });
        }
        // Runs even when memberList is null, so the cleared list gets drawn.
        patientAdapter.notifyDataSetChanged();

        // A null groupList keeps the groups from the previous load.
        if (result.groupList != null) {
            groupList.clear();
            groupList.addAll(result.groupList);
            groupAdapter.notifyDataSetChanged();
        }


        // Iterates patientList rather than indexedPatients so header entries never reach the IM
        // cache. A missing name or icon becomes an empty string, so no thumbnail gives
        // Uri.parse("").
        for (Patient patient : patientList) {
            if (!TextUtils.isEmpty(patient.imUserId)) {

                String name = TextUtils.isEmpty(patient.trueName) ? "" : patient.trueName;

                String thumbnailIcon = TextUtils.isEmpty(patient.thumbnailIcon) ? "" : patient.thumbnailIcon;

                Uri icon = Uri.parse(thumbnailIcon);

                RongIM.getInstance().refreshUserInfoCache(new UserInfo(patient.imUserId, name, icon));
            }
        }
    }

    @Override
    public void showProgress(String msg) {
        // The message is ignored; the swipe spinner is the only progress shown.
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    private void startPrivateChat(Patient target) {

        // Entries without an IM id do nothing on tap.
        if (!TextUtils.isEmpty(target.imUserId)) {
            // A null RongContext shows a toast saying the chat server connection failed and to
            // quit the app and retry.
            if (RongContext.getInstance() != null) {
                String targetId = target.imUserId;
                // The chat title falls back to the formatted mobile number when the name is empty.
                String title = TextUtils.isEmpty(target.trueName) ? AppUtils.formatMobile(target.mobile) : target.trueName;

                Uri uri = Uri.parse("rong://" + activity.getApplicationInfo().packageName).buildUpon()
                        .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                        .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();

                Intent intent = new Intent("android.intent.action.VIEW", uri);
                Bundle bundle = new Bundle();
                // The whole patient also travels as BUNDLE_PATIENT alongside the URI.
                bundle.putSerializable("BUNDLE_PATIENT", target);
                intent.putExtras(bundle);
                startActivity(intent);
                // 添加窗口打开动画
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                showToast("聊天服务器连接失败,请退出应用后重试");
            }
        }

    }

    public void resetSideBar() {
        sb.reset();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is rebuilt in initViews when the view is created again.
        if (patientPresenter != null) {
            patientPresenter.onDestroy();
            patientPresenter = null;
        }
        // After unbind the view fields are null, so nothing may touch them past this point.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null if no view exists, since it is built in initViews and released in onDestroyView.
        if (patientPresenter != null) {
            patientPresenter.onDestroy();
        }
    }
}
