/*
 * Shows the doctor's patients as an alphabetical index list with a letter side bar, and opens
 * SelectDataActivity for the tapped patient. initView sets up the adapter and presenter and
 * requests the patients. getPatientSuccess then rebuilds the shared patients list: it adds one
 * header row per initial letter, sorts headers and patients together, and enables the side bar.
 * Touching a letter on the side bar scrolls the list to the adapter's position for that letter.
 */
package com.obdavia.hospital.doctor.ui.hospitalUnion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.MyPatientResult;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.index.PatientListPresenter;
import com.obdavia.hospital.core.view.index.MyPatientView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.PatientIndexAdapter;
import com.obdavia.hospital.doctor.widget.SideBar;
import com.obdavia.hospital.uicore.widget.EmptyRecyclerView;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class MyReferralPatientActivity extends BaseActivity implements MyPatientView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    EmptyRecyclerView rv;
    @BindView(R.id.sb)
    SideBar sb;
    @BindView(R.id.tv_show)
    TextView tvShow;

    /**
     * Once a result is loaded, this list holds both real patients and header rows (isIndex true);
     * the adapter reads this same list.
     */
    private ArrayList<Patient> patients;
    private PatientIndexAdapter adapter;
    private LoginInfo loginInfo;
    private PatientListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_referral_patient);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        presenter=new PatientListPresenter(this);

        loginInfo = mCacheUtils.get(LoginInfo.class);
        patients = new ArrayList<>();
        adapter = new PatientIndexAdapter(patients, mContext);

        titleBar.setOnTitleBarListener(this);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);

        View empty = findViewById(R.id.empty_view);
        rv.setEmptyView(empty);

        adapter.setListener(new PatientIndexAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Patient patient = patients.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_PATIENT", patient);
                go(SelectDataActivity.class, bundle);
            }
        });

        // Loads by the doctor id from the cached login; results come back through
        // getPatientSuccess.
        presenter.loadPatients(loginInfo.doctorId);

    }

    @Override
    public void getPatientSuccess(MyPatientResult result) {

        patients.clear();

        if (result.memberList != null) {
            // The count in the title is taken before header rows are added, so it counts patients
            // only.
            titleBar.setTitle("我的患者(" + result.memberList.size() + ")");
            patients.addAll(result.memberList);

            // Keys are initial letters, and the map drops duplicates, so each letter gets one
            // header. A Chinese first character uses the first letter of its first pinyin reading,
            // e.g. 张 gives "Z". Any other first character is upper-cased, e.g. "bob" gives "B",
            // and an empty name goes under "#".
            Map<String, String> map = new HashMap<>();
            for (Patient p : patients) {

                String name = p.trueName;
                if (!TextUtils.isEmpty(name)) {
                    String[] st = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
                    String index;
                    if (st == null) {
                        index = "" + name.toUpperCase().charAt(0);
                    } else {
                        index = "" + st[0].toUpperCase().charAt(0);
                    }
                    map.put(index, index);
                } else {
                    map.put("#", "#");
                }
            }

            // HashMap order is arbitrary, so the sort below puts the headers in place; inserting
            // each at the front puts all headers ahead of every patient before sorting.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getValue();
                Patient p = new Patient();
                p.isIndex = true;
                p.index = key;
                p.trueName = key;
                patients.add(0, p);
            }

            //按首字母排序,"#"排在最后
            Collections.sort(patients, new Comparator<Patient>() {
                @Override
                public int compare(Patient o1, Patient o2) {

                    char a;
                    char b;

                    String name = o1.trueName;
                    if (TextUtils.isEmpty(name)) {
                        a = '#';
                    } else {

                        String[] st = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
                        if (st == null) {
                            a = name.toUpperCase().charAt(0);
                        } else {
                            a = st[0].toUpperCase().charAt(0);
                        }
                    }

                    o1.pinyin = String.valueOf(a);

                    name = o2.trueName;
                    if (TextUtils.isEmpty(name)) {
                        b = '#';
                    } else {
                        String[] st = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
                        if (st == null) {
                            b = name.toUpperCase().charAt(0);
                        } else {
                            b = st[0].toUpperCase().charAt(0);
                        }
                    }
                    o2.pinyin = String.valueOf(b);

                    // '#' is tested first so it sorts after everything else; other initials
                    // compare as char values, so digits come before letters.
                    if (a == '#' && b != '#') {
                        return 1;
                    } else if (a != '#' && b == '#') {
                        return -1;
                    } else if (a == '#' && b == '#') {
                        return 0;
                    } else if (a > b) {
                        return 1;
                    } else if (a == b) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });

            // With an empty member list no rows exist, and the side bar keeps the visibility it
            // already had.
            if (patients.size() > 0) {
                sb.setVisibility(View.VISIBLE);
                sb.setTextView(tvShow);

                sb.setOnTouchingLetterChangedListener(new SideBar.LetterChangedListener() {
                    @Override
                    public void onTouchingLetterChanged(String s) {

                        // Only the first character of the touched label is used; -1 means the
                        // adapter has no row for that letter, and the list stays where it is.
                        int position = adapter.getPositionForLetter(s.charAt(0));

                        if (position != -1) {
                            ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                        }
                    }
                });
            }

        } else {
            // A null member list shows a count of 0; patients was already cleared above, so no
            // rows remain.
            titleBar.setTitle("我的患者(0)");
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showProgress(String msg) {
        showProg("加载中");
    }

    @Override
    public void hideProgress() {
        hideProg();
    }

    @Override
    public void showError(String text) {
        toast(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
