/*
 * Lets a doctor pick patients from a letter-grouped list and send them a consult form, using the
 * Form passed in the launching intent. onCreate binds the views, builds two presenters and asks
 * PatientListPresenter for the doctor's patients. Its reply arrives in getPatientSuccess, which
 * adds one header row per initial letter, sorts everything alphabetically and wires the side
 * letter bar to scroll the list. Tapping the title bar's right button sends the form to the
 * selected patients through FormSendPresenter. Its success callback, showPageContent, ends the
 * screen.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Form;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.MyPatientResult;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.index.FormSendPresenter;
import com.obdavia.hospital.core.presenter.index.PatientListPresenter;
import com.obdavia.hospital.core.view.index.MyPatientView;
import com.obdavia.hospital.core.view.index.PageStateView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.MassSelectPatientAdapter;
import com.obdavia.hospital.doctor.widget.SideBar;
import com.obdavia.hospital.uicore.widget.EmptyRecyclerView;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;

public class ConsultFormSelectPatientActivity extends BaseActivity implements PageStateView, MyPatientView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;

    @BindView(R.id.rv)
    EmptyRecyclerView rv;

    @BindView(R.id.sb)
    SideBar sb;
    @BindView(R.id.tv_show)
    TextView tvShow;
    /**
     * Built over the same patients list that getPatientSuccess fills, so changes to that list
     * appear after notifyDataSetChanged.
     */
    private MassSelectPatientAdapter adapter;
    /**
     * Holds both real patients and header rows (isIndex true, name equal to the letter), in the
     * order they are displayed.
     */
    private ArrayList<Patient> patients;
    private PatientListPresenter patientPresenter;
    private LoginInfo loginInfo;
    private FormSendPresenter consultFormPresenter;
    private Form form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mass_msg_select_patient);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);

        patientPresenter = new PatientListPresenter(this);
        consultFormPresenter = new FormSendPresenter(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);

        // The launching intent must carry extras with a Form under exactly this key, because
        // getExtras() is dereferenced without a check.
        form = (Form) getIntent().getExtras().getSerializable("BUNDlE_FORM");

        patients = new ArrayList<>();
        adapter = new MassSelectPatientAdapter(patients, mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);

        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);

        // The answer comes back through getPatientSuccess, or through showError on failure.
        patientPresenter.loadPatients(loginInfo.doctorId);
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void getPatientSuccess(MyPatientResult data) {

        // Clearing first makes a repeated load replace the list rather than append to it; when
        // memberList is null the list stays empty.
        patients.clear();

        if (data.memberList != null) {
            patients.addAll(data.memberList);
            // Collect the initial letter of every name; one index entry is added per letter
            Map<String, String> allFirstPY = new HashMap<>();
            for (Patient p : patients) {
                String name = p.trueName;
                if (!TextUtils.isEmpty(name)) {
                    // Only the first character is looked up, and only the first reading's first
                    // letter is used, so a reading such as "zhang1" files the name under Z.
                    String[] pinyinArr = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));

                    // When PinyinHelper.toHanyuPinyinStringArray gives null, the name's own first character, uppercased,
                    // becomes the key, so "tom" files under T.
                    if (pinyinArr == null) {
                        allFirstPY.put(name.toUpperCase().charAt(0) + "", name.toUpperCase().charAt(0) + "");
                    } else {
                        allFirstPY.put(pinyinArr[0].toUpperCase().charAt(0) + "", pinyinArr[0].toUpperCase().charAt(0) + "");
                    }
                } else {
                    // Patients with a null or empty name are grouped under '#'.
                    allFirstPY.put("#", "#");
                }
            }

            // Each distinct letter yields one header row; the HashMap's iteration order doesn't
            // matter because the sort below fixes the order.
            for (Map.Entry<String, String> entry : allFirstPY.entrySet()) {
                String value = entry.getValue();
                Patient patient = new Patient();
                patient.isIndex = true;
                patient.index = value;
                patient.trueName = value;
                // Headers go in front of all patients, and Collections.sort is stable with a 0
                // result for equal letters, so each header stays ahead of its patients. For
                // example, Tom and Anna give A-header, Anna, T-header, Tom.
                patients.add(0, patient);
            }

            // The comparator recomputes each side's letter with the same rules used for the
            // headers, so a header row (named by its letter) sorts together with the patients it
            // heads.
            Collections.sort(patients, new Comparator<Object>() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return comparePatients((Patient) lhs, (Patient) rhs);
                }

                // Sorts by initial letter, with '#' entries placed last
                public int comparePatients(Patient lhs, Patient rhs) {

                    String lastName = lhs.trueName;

                    char lastDigit;
                    if (TextUtils.isEmpty(lastName)) {
                        lastDigit = '#';
                    } else {
                        String[] pinyinArr = PinyinHelper.toHanyuPinyinStringArray(lastName.charAt(0));
                        if (pinyinArr == null) {
                            lastDigit = lastName.toUpperCase().charAt(0);
                        } else {
                            lastDigit = pinyinArr[0].toUpperCase().charAt(0);
                        }
                    }

                    // As a side effect of every comparison, the derived letter is stored in the
                    // compared patient's pinyin field.
                    lhs.pinyin = String.valueOf(lastDigit);

                    String firstName = rhs.trueName;

                    char firstDigit;
                    if (TextUtils.isEmpty(firstName)) {
                        firstDigit = '#';
                    } else {
                        String[] pinyinArr = PinyinHelper.toHanyuPinyinStringArray(firstName.charAt(0));
                        if (pinyinArr == null) {
                            firstDigit = firstName.toUpperCase().charAt(0);
                        } else {
                            firstDigit = pinyinArr[0].toUpperCase().charAt(0);
                        }
                    }

                    rhs.pinyin = String.valueOf(firstDigit);

                    // '#' rows go after all others, and two '#' rows compare equal.
                    if (lastDigit == '#' && firstDigit != '#') {
                        return 1;
                    } else if (lastDigit != '#' && firstDigit == '#') {
                        return -1;
                    } else if (lastDigit == '#' && firstDigit == '#') {
                        return 0;
                    } else {
                        // A plain char-code comparison, so digits and symbols come before 'A'; for
                        // example 'C' against 'A' returns 1.
                        return (lastDigit > firstDigit) ? 1 : (lastDigit == firstDigit ? 0 : -1);
                    }
                }
            });
        }


        // The letter bar is shown and wired only when at least one row exists.
        if (patients.size() > 0) {
            sb.setVisibility(View.VISIBLE);
            sb.setTextView(tvShow);
            sb.setOnTouchingLetterChangedListener(new SideBar.LetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(String s) {
                    char c = s.charAt(0);
                    // The adapter returns -1 when no row has that letter, and then the list
                    // doesn't move.
                    int position = adapter.getPositionForLetter(c);
                    if (position != -1) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                        // Offset 0 puts the letter's first row at the top of the list.
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            });
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        ArrayList<Patient> selectedPatients = adapter.getSelectedPatients();

        // The ids are sent as a comma-separated string, and success is reported through
        // showPageContent.
        consultFormPresenter.sendForm(form.id, joinUserIds(selectedPatients), loginInfo.doctorId);
    }

    /**
     * Concatenates the user ids and puts a comma only between entries: ids 5 and 9 give "5,9", and
     * an empty list gives "".
     */
    private String joinUserIds(List<Patient> models) {
        String userIds = "";
        for (int i = 0; i < models.size(); i++) {
            if (i == models.size() - 1) {
                userIds += models.get(i).userId;
            } else {
                userIds += models.get(i).userId + ",";
            }
        }
        return userIds;
    }

    @Override
    public void showPageContent() {
        toast("发送成功");
        // After a successful send the screen closes.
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

        // The null checks cover an activity destroyed before onCreate created the presenters.
        if (patientPresenter != null) {
            patientPresenter.onDestroy();
        }

        if (consultFormPresenter != null) {
            consultFormPresenter.onDestroy();
        }
    }
}
