/*
 * Lets the doctor pick patients from their patient list for a mass message and returns the picks
 * to the calling screen. onCreate builds the adapter over the shared patients list and asks the
 * presenter to load the logged-in doctor's patients. getPatientSuccess then refills that same list
 * in place: it drops nameless patients, adds one header row per initial letter and sorts so each
 * header comes before its patients. The side bar, the select-all and invert toggles and the
 * title-bar confirm all read or change the isSelect flags on that one list, and the confirm hands
 * back only the selected non-header rows.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.MyPatientResult;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.index.PatientListPresenter;
import com.obdavia.hospital.core.view.index.MyPatientView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.PatientGroupSelectAdapter;
import com.obdavia.hospital.doctor.widget.SideBar;
import com.obdavia.hospital.uicore.widget.EmptyRecyclerView;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;

public class MassMsgSelectPatientActivity extends BaseActivity implements MyPatientView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    EmptyRecyclerView rv;
    @BindView(R.id.sb)
    SideBar sb;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.img_check_all)
    ImageView imgCheckAll;
    @BindView(R.id.img_check_invert)
    ImageView imgCheckInvert;

    private PatientListPresenter presenter;
    private LoginInfo loginInfo;
    /**
     * Holds both patient rows and header rows (isIndex true). The adapter was built over this
     * object, so the code clears and refills it rather than reassigning it, and each change is
     * followed by notifyDataSetChanged.
     */
    private ArrayList<Patient> patients;
    private PatientGroupSelectAdapter adapter;
    /**
     * Track the state of the two toggle icons; a click on either toggle resets the other one to
     * false.
     */
    private boolean allChecked;
    private boolean invertChecked;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mass_msg_select_patient);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        presenter = new PatientListPresenter(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);
        patients = new ArrayList<>();
        adapter = new PatientGroupSelectAdapter(patients, mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        View view = findViewById(R.id.empty_view);
        rv.setEmptyView(view);

        // The result arrives later through getPatientSuccess, or through showError if the load
        // fails.
        presenter.loadPatients(loginInfo.doctorId);
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void getPatientSuccess(MyPatientResult result) {
        // Clearing first makes a repeated load replace the rows instead of appending to them; if
        // memberList is null the list stays empty and the side bar stays hidden.
        patients.clear();
        if (result.memberList != null) {
            patients.addAll(result.memberList);

            // Removing through the iterator avoids the ConcurrentModificationException a for-each
            // removal would raise. After this loop every remaining patient has a non-empty
            // trueName, so the '#' branches below are not reached for loaded patients.
            Iterator<Patient> iterator = patients.iterator();
            while (iterator.hasNext()) {
                Patient patient = iterator.next();
                if (TextUtils.isEmpty(patient.trueName)) {
                    iterator.remove();
                }
            }

            // collect the distinct first letters to build index headers
            Map<String, String> sMap = new HashMap<>();
            for (Patient patient : patients) {
                String trueName = patient.trueName;
                if (!TextUtils.isEmpty(trueName)) {
                    // Pinyin4j returns the readings of a Chinese character, or null for other
                    // characters. The key is the first letter of the first reading, upper-cased: 张
                    // gives "zhang1" and so "Z", while a Latin name such as "zoe" gives null and
                    // falls back to "Z".
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(trueName.charAt(0));
                    String sortString;
                    if (pinyin == null) {
                        sortString = trueName.toUpperCase().charAt(0) + "";
                    } else {
                        sortString = pinyin[0].toUpperCase().charAt(0) + "";
                    }
                    // The map works as a set, so two patients whose names share an initial produce
                    // a single header.
                    sMap.put(sortString, sortString);
                } else {
                    sMap.put("#", "#");
                }
            }
            // HashMap order is unspecified, so headers reach the front in arbitrary order; the
            // sort below places them.
            for (Map.Entry<String, String> entry : sMap.entrySet()) {
                String s = entry.getValue();
                Patient patient = new Patient();
                patient.isIndex = true;
                patient.index = s;
                // The header's trueName is its own letter, so the comparator derives the same key
                // for it as for its patients ('Z' has no pinyin and stays 'Z'). Equal keys compare
                // as 0 and Collections.sort is stable, so headers inserted at the front stay ahead
                // of their patients.
                patient.trueName = s;
                patients.add(0, patient);
            }

            // sort by first letter, '#' entries last
            Collections.sort(patients, new Comparator<Patient>() {
                @Override
                public int compare(Patient o1, Patient o2) {
                    char d1, d2;
                    String trueName1 = o1.trueName;
                    String trueName2 = o2.trueName;

                    if (TextUtils.isEmpty(trueName1)) {
                        d1 = '#';
                    } else {
                        String[] pinyin1 = PinyinHelper.toHanyuPinyinStringArray(trueName1.charAt(0));
                        if (pinyin1 == null) {
                            d1 = trueName1.toUpperCase().charAt(0);
                        } else {
                            d1 = pinyin1[0].toUpperCase().charAt(0);
                        }
                    }
                    // The comparator also stores each compared row's key in pinyin as a side
                    // effect.
                    o1.pinyin = String.valueOf(d1);

                    if (TextUtils.isEmpty(trueName2)) {
                        d2 = '#';
                    } else {
                        String[] pinyin2 = PinyinHelper.toHanyuPinyinStringArray(trueName2.charAt(0));
                        if (pinyin2 == null) {
                            d2 = trueName2.toUpperCase().charAt(0);
                        } else {
                            d2 = pinyin2[0].toUpperCase().charAt(0);
                        }
                    }
                    o2.pinyin = String.valueOf(d2);

                    // '#' sorts after any letter; other keys compare by char code, e.g. 'A' (65)
                    // against 'Z' (90) gives -1.
                    return d1 == '#' ?
                            (d2 == '#' ? 0 : 1) :
                            (d2 == '#' ? -1 :
                                    ((d1 > d2) ? 1 : ((d1 == d2) ? 0 : -1)));
                }
            });
        }

        if (patients.size() > 0) {
            sb.setVisibility(View.VISIBLE);
            sb.setTextView(tvShow);
            // The listener is registered again on each successful load that leaves rows in the
            // list.
            sb.setOnTouchingLetterChangedListener(new SideBar.LetterChangedListener() {
                @Override
                public void onLetterChanged(String s) {
                    //该字母首次出现的位置
                    int position = adapter.getPositionForLetter(s.charAt(0));
                    // A result of -1 means no row has that letter, so nothing scrolls; an offset
                    // of 0 puts the header at the top of the list.
                    if (position != -1) {
                        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    }
                }
            });
        }
        // This runs even when the list ended up empty, so stale rows disappear.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // Header rows are skipped by the isIndex check. If nothing is picked, an empty list is
        // still returned with RESULT_OK.
        ArrayList<Patient> selectedPatients = new ArrayList<>();
        for (Patient patient : patients) {
            if (!patient.isIndex && patient.isSelect) {
                selectedPatients.add(patient);
            }
        }
        Bundle bundle = new Bundle();
        // The caller must read this exact key, character for character.
        bundle.putSerializable("BUNDlE_PATIENTS", selectedPatients);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);

        finishLayout();
    }

    @Override
    public void showProgress(String msg) {
        showProg(msg);
    }

    @Override
    public void hideProgress() {
        hideProg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @OnClick({R.id.img_check_all, R.id.img_check_invert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_check_all:
                // The first click selects every patient and the second clears them all, swapping
                // the icon between morel03 and morel01. Either way the invert toggle is reset.
                if (!allChecked) {
                    for (Patient patient : patients) {
                        if (!patient.isIndex) {
                            patient.isSelect = true;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    imgCheckAll.setImageResource(R.drawable.morel03);
                    allChecked = true;
                } else {
                    for (Patient patient : patients) {
                        if (!patient.isIndex) {
                            patient.isSelect = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    imgCheckAll.setImageResource(R.drawable.morel01);
                    allChecked = false;
                }
                imgCheckInvert.setImageResource(R.drawable.morel01);
                invertChecked = false;
                break;

            case R.id.img_check_invert:
                // Both branches flip every patient's flag; only the icon and invertChecked differ.
                // Two clicks therefore restore the earlier selection: with A selected and B not,
                // one click gives B alone and the next gives A alone again.
                if (!invertChecked) {
                    for (Patient patient : patients) {
                        if (!patient.isIndex) {
                            patient.isSelect = !patient.isSelect;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    imgCheckInvert.setImageResource(R.drawable.morel03);
                    invertChecked = true;
                } else {
                    for (Patient patient : patients) {
                        if (!patient.isIndex) {
                            patient.isSelect = !patient.isSelect;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    imgCheckInvert.setImageResource(R.drawable.morel01);
                    invertChecked = false;
                }
                imgCheckAll.setImageResource(R.drawable.morel01);
                allChecked = false;
                break;
        }
    }


}
