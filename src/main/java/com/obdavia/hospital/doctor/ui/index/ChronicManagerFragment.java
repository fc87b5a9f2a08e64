/*
 * Shows the hospital's patients for one disease type as an alphabetical list with letter header
 * rows and a side bar for jumping to a letter, and opens a chat with a tapped patient. initViews
 * wires the presenter, adapter and the refresh and paging listeners, then asks for page 1. Results
 * come back through the PatientView callbacks, which rebuild the shared patients list in place, so
 * the adapter holding the same list only needs notifyDataSetChanged. Each rebuild starts from
 * patient rows only, adds one header per first-letter key, and sorts so that each header sits just
 * before its patients, with '#' rows last. pageNumber is shared between the refresh and load-more
 * paths.
 */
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
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.common.PatientListPresenter;
import com.obdavia.hospital.core.view.common.PatientView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.PatientIndexAdapter;
import com.obdavia.hospital.doctor.widget.SideBar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.melvarex.base.util.AppUtils;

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

public class ChronicManagerFragment extends BaseFragment implements PatientView {


    /**
     * Read from the DISEASE_TYPE argument in onViewCreated and sent with every load request, so
     * the fragment must be created with arguments that hold it.
     */
    public int diseaseType;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    /**
     * The same instance is handed to the adapter in initViews and is only changed in place, never
     * replaced, so the adapter always sees the current rows, which mix patient rows and header
     * rows.
     */
    public ArrayList<Patient> patients;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private PatientIndexAdapter adapter;
    private PatientListPresenter presenter;
    private LoginInfo loginInfo;
    /**
     * Page to request next: set back to 1 by both refresh paths and raised by one on each
     * load-more.
     */
    private int pageNumber = 1;
    @BindView(R.id.sb)
    SideBar sb;
    @BindView(R.id.tv_show)
    TextView tvShow;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_chronic_manager, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        diseaseType = getArguments().getInt("DISEASE_TYPE");
        initViews(view);
    }

    private void initViews(View view) {
        // The presenter and loginInfo are set before any listener is registered, since every
        // listener reads loginInfo.hospitalId.
        presenter = new PatientListPresenter(this);
        loginInfo = cacheUtils.get(LoginInfo.class);
        patients = new ArrayList<>();
        // The adapter shares this list, so filling it later is enough to update the screen.
        adapter = new PatientIndexAdapter(patients, activity);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe refresh and the list's own pull-to-refresh below both restart from page 1.
                pageNumber=1;
                presenter.loadPatients(loginInfo.hospitalId,diseaseType,pageNumber);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        View emptyView = view.findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {

            @Override
            public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
                super.pullToRefresh(recyclerView, swipeRefreshLayout);
                pageNumber=1;
                presenter.loadPatients(loginInfo.hospitalId,diseaseType,pageNumber);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // The page is raised before the request, so the first load-more after a refresh
                // asks for page 2.
                pageNumber++;
                presenter.loadPatients(loginInfo.hospitalId,diseaseType,pageNumber);
            }
        });
        adapter.setListener(new PatientIndexAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Patient patient = patients.get(position);
                openChat(patient);
            }
        });
        // First load, for page 1.
        presenter.loadPatients(loginInfo.hospitalId,diseaseType,pageNumber);

    }

    private void openChat(Patient patient) {
        if (!TextUtils.isEmpty(patient.imUserId)){
            if (RongContext.getInstance()!=null){
                Uri uri = Uri.parse("rong://" + activity.getApplicationInfo().packageName).buildUpon()
                        .appendPath("conversation")
                        .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                        .appendQueryParameter("targetId", patient.imUserId)
                        .appendQueryParameter("title", TextUtils.isEmpty(patient.trueName)?AppUtils.formatMobile(patient.mobile):patient.trueName).build();
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_PATIENT",patient);
                intent.putExtras(bundle);
                startActivity(intent);
                activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }else {
                showToast("聊天服务器连接失败,请退出应用后重试");
            }
        }
    }

    /**
     * Replaces the list with the given patients and rebuilds the index. Example: names 张三, Alice
     * and an empty name give keys Z (pinyin of 张 starts with z), A and #; headers are added, and
     * after sorting the rows read A-header, Alice, Z-header, 张三, #-header, empty-name patient.
     */
    @Override
    public void showPatients(List<Patient> patients) {
        this.patients.clear();
        this.patients.addAll(patients);
        // Used as a set of keys, so each key yields exactly one header row however many patients
        // share it.
        Map<String, String> map = new HashMap<>();
        for (Patient patient1 : this.patients) {
            String patientName = patient1.trueName;
            if (!TextUtils.isEmpty(patientName)) {
                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(patientName.charAt(0));
                String pinyin;
                if (pinyins == null) {
                    // Characters with no pinyin key on themselves, upper-cased: "alice" gives A,
                    // and a name starting with "7" gives 7, not #; only an empty name gives #.
                    pinyin = patientName.toUpperCase().charAt(0) + "";
                } else {
                    pinyin = pinyins[0].toUpperCase().charAt(0) + "";
                }
                map.put(pinyin, pinyin);
            } else {
                map.put("#", "#");
            }
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String pinyin = entry.getValue();
            Patient index = new Patient();
            index.isIndex = true;
            index.index = pinyin;
            index.trueName = pinyin;
            // Headers go to the front so that, because Collections.sort is stable, each header
            // stays ahead of the patients with the same key.
            this.patients.add(0, index);
        }
        // Derives the same key as above for both rows, orders '#' after everything else and other
        // keys by char code. A header's trueName is its own key, so it sorts into its group.
        Collections.sort(this.patients, new Comparator<Patient>() {
            @Override
            public int compare(Patient patient, Patient t1) {
                char c1 = '#', c2 = '#';
                String trueName = patient.trueName;
                if (TextUtils.isEmpty(trueName)) {
                } else {
                    String[] strings = PinyinHelper.toHanyuPinyinStringArray(trueName.charAt(0));
                    if (strings==null){
                        String upperCase = trueName.toUpperCase();
                        c1 = upperCase.toUpperCase().charAt(0);
                    }else {
                        c1 = strings[0].toUpperCase().charAt(0);
                    }
                }
                // A non-empty list always holds at least one header and one patient, so every row
                // passes through a comparison and ends the sort with its key stored in pinyin.
                patient.pinyin = String.valueOf(c1);
                trueName = t1.trueName;
                if (TextUtils.isEmpty(trueName)) {
                } else {
                    String[] strings = PinyinHelper.toHanyuPinyinStringArray(trueName.charAt(0));
                    if (strings==null){
                        c2 = trueName.toUpperCase().charAt(0);
                    }else {
                        c2 = strings[0].toUpperCase().charAt(0);
                    }
                }
                t1.pinyin = String.valueOf(c2);
                if (c1 == '#' && c2 != '#') {
                    return 1;
                } else if (c1 != '#' && c2 == '#') {
                    return -1;
                } else if (c1 == '#' && c2 == '#') {
                    return 0;
                }
                // Plain char order, e.g. 'A' before 'Z', and '7' (code 55) before 'A' (code 65),
                // so digit keys come before letters.
                return c1 > c2 ? 1 : (c1 == c2) ? 0 : -1;
            }
        });
        sb.setVisibility(View.VISIBLE);
        sb.setTextView(tvShow);
        // Re-set on every callback, replacing the previous listener. Touching a letter scrolls the
        // row the adapter finds for it to the top; -1 means no such row and the list stays put.
        sb.setOnTouchingLetterChangedListener(new SideBar.LetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = adapter.getPositionForLetter(s.charAt(0));
                if (position != -1) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        // The list was changed in place, so the adapter must be told to redraw all rows.
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds a load-more page, then rebuilds headers and order over the whole list, so new patients
     * are merged into their letter groups rather than added at the bottom.
     */
    @Override
    public void appendPatients(List<Patient> patients) {
        this.patients.addAll(patients);
        // The old header rows go first, so each letter gets one header again.
        Iterator<Patient> rows = this.patients.iterator();
        while (rows.hasNext()) {
            if (rows.next().isIndex) {
                rows.remove();
            }
        }
        Map<String, String> map = new HashMap<>();
        for (Patient patient1 : this.patients) {
            String patientName = patient1.trueName;
            if (!TextUtils.isEmpty(patientName)) {
                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(patientName.charAt(0));
                String pinyin;
                if (pinyins == null) {
                    pinyin = patientName.toUpperCase().charAt(0) + "";
                } else {
                    pinyin = pinyins[0].toUpperCase().charAt(0) + "";
                }
                map.put(pinyin, pinyin);
            } else {
                map.put("#", "#");
            }
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String pinyin = entry.getValue();
            Patient index = new Patient();
            index.isIndex = true;
            index.index = pinyin;
            index.trueName = pinyin;
            this.patients.add(0, index);
        }
        Collections.sort(this.patients, new Comparator<Patient>() {
            @Override
            public int compare(Patient patient, Patient t1) {
                char c1 = '#', c2 = '#';
                String trueName = patient.trueName;
                if (TextUtils.isEmpty(trueName)) {
                } else {
                    String[] strings = PinyinHelper.toHanyuPinyinStringArray(trueName.charAt(0));
                    if (strings==null){
                        String upperCase = trueName.toUpperCase();
                        c1 = upperCase.toUpperCase().charAt(0);
                    }else {
                        c1 = strings[0].toUpperCase().charAt(0);
                    }
                }
                patient.pinyin = String.valueOf(c1);
                trueName = t1.trueName;
                if (TextUtils.isEmpty(trueName)) {
                } else {
                    String[] strings = PinyinHelper.toHanyuPinyinStringArray(trueName.charAt(0));
                    if (strings==null){
                        c2 = trueName.toUpperCase().charAt(0);
                    }else {
                        c2 = strings[0].toUpperCase().charAt(0);
                    }
                }
                t1.pinyin = String.valueOf(c2);
                if (c1 == '#' && c2 != '#') {
                    return 1;
                } else if (c1 != '#' && c2 == '#') {
                    return -1;
                } else if (c1 == '#' && c2 == '#') {
                    return 0;
                }
                return c1 > c2 ? 1 : (c1 == c2) ? 0 : -1;
            }
        });
        sb.setVisibility(View.VISIBLE);
        sb.setTextView(tvShow);
        sb.setOnTouchingLetterChangedListener(new SideBar.LetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = adapter.getPositionForLetter(s.charAt(0));
                if (position != -1) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    /**
     * Needs the side bar view bound, so it can only be called once the view has been created.
     */
    public void resetSideBar(){
        sb.reset();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null if the view was never created, as it is only made in initViews.
        if (presenter!=null){
            presenter.onDestroy();
        }
    }
}
