/*
 * Lets the doctor pick patients to add to one focus group: it loads all of the doctor's patients,
 * drops those already in the group passed in the intent, builds an alphabetic list with letter
 * header rows, and sends the chosen ones to be saved. The group and its position arrive in the
 * extras under the keys FocusGroupsFragment writes, and after a save showPatients hands back the
 * saved patients with that same position as the activity result. PatientListPresenter loads and
 * FocusPatientPresenter saves, both with the cached doctor id, and both are released in onDestroy.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.FocusCategory;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.MyPatientResult;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.index.FocusPatientPresenter;
import com.obdavia.hospital.core.presenter.index.PatientListPresenter;
import com.obdavia.hospital.core.view.index.PatientSelectView;
import com.obdavia.hospital.core.view.index.MyPatientView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.PatientAdapter;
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

/**
 * @description :选择联系人
 */

public class FocusGroupsSelectContactActivity extends BaseActivity implements PatientSelectView, MyPatientView{
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    EmptyRecyclerView rv;
    @BindView(R.id.sb)
    SideBar sb;
    @BindView(R.id.tv_show)
    TextView tvShow;

    private LoginInfo loginInfo;
    private PatientListPresenter patientPresenter;
    private FocusPatientPresenter savePresenter;
    private PatientAdapter adapter;
    /**
     * Shared with the adapter and holds real patients mixed with header rows whose isIndex is
     * true.
     */
    private ArrayList<Patient> patients;

    /**
     * Not used for display; it is only carried back in the result so the caller knows which group
     * to update.
     */
    private int groupPosition;
    /**
     * Supplies the patients to filter out and the categoryId used when saving.
     */
    public FocusCategory category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_groups_select_contact);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setOnTitleBarListener(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);

        Bundle bundle = getIntent().getExtras();
        // Keys must match those written by FocusGroupsFragment exactly, including the lowercase l
        // in BUNDlE.
        groupPosition = bundle.getInt("BUNDlE_GROUP_POSTION");
        category = (FocusCategory) bundle.getSerializable("BUNDLE_CATEGORY");

        patients = new ArrayList<>();
        patientPresenter = new PatientListPresenter(this);
        savePresenter = new FocusPatientPresenter(this);
        adapter = new PatientAdapter(patients, mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        // The response arrives in getPatientSuccess.
        patientPresenter.loadPatients(loginInfo.doctorId);

    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void getPatientSuccess(MyPatientResult patientResult) {
        // When memberList is null the list stays empty, no headers or side bar are set up, and
        // only the empty view shows.
        patients.clear();
        if (patientResult.memberList != null) {
            patients.addAll(patientResult.memberList);
            //过滤已经存在该组的患者
            if (category.listPatient != null && category.listPatient.size() > 0) {
                Iterator<Patient> iterator = patients.iterator();
                while (iterator.hasNext()) {
                    Patient p = iterator.next();
                    for (Patient c : category.listPatient) {
                        // A group member without a userId never matches, so patients are only
                        // dropped on a non-empty, equal userId.
                        if (!TextUtils.isEmpty(c.userId) && c.userId.equals(p.userId)) {
                            iterator.remove();
                        }
                    }
                }
            }
            //      准备添加A-Z标签
            //使用Map的Key不能相同的特性
            //Map<String,String>  key和value都是通过添加进map的每个患者的首字母
            Map<String, String> indexMap = new HashMap<String, String>();
            // Collects one letter per patient from the first character of the real name only, so
            // patients sharing a first letter share one header.
            for (int i = 0; i < patients.size(); i++) {
                Patient m = patients.get(i);
                String name = m.trueName;
                if (!TextUtils.isEmpty(name)) {
                    // PinyinHelper returns null for characters it cannot convert, such as Latin
                    // letters or digits; otherwise the first reading's first letter, uppercased,
                    // is used.
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
                    String index = "";
                    if (pinyins == null) {
                        // When PinyinHelper.toHanyuPinyinStringArray gives null, the uppercased first character itself
                        // becomes the letter, e.g. "anna" gives "A".
                        index = index + name.toUpperCase().charAt(0);
                    } else {
                        index = index + pinyins[0].toUpperCase().charAt(0);
                    }
                    // Using the letter as key collapses duplicates, so ten patients starting with
                    // B still yield a single B entry.
                    indexMap.put(index, index);
                } else {
                    // Patients with no real name are grouped under '#', which the comparator below
                    // sorts last.
                    indexMap.put("#", "#");
                }
            }
            // 在每个字母开头的第一个添加标签
            for (Map.Entry<String, String> entry : indexMap.entrySet()) {
                String index = entry.getValue();
                Patient patient = new Patient();
                patient.isIndex = true;
                patient.index = index;
                patient.trueName = index;
                // Headers go to the front before sorting, which is what keeps each header ahead of
                // its own patients: Collections.sort is stable and a header compares equal to
                // patients of its letter. For example, [Bob, amy] with letters A and B becomes
                // [header, header, Bob, amy] and then sorts to [A, amy, B, Bob].
                patients.add(0, patient);
            }
            //      添加结束
            // 排序 (升序）
            Collections.sort(patients, new Comparator<Patient>() {
                @Override
                public int compare(Patient patient, Patient t1) {
                    // Only first letters are compared, so patients with the same letter keep their
                    // current relative order rather than being sorted by full name.
                    char p = 0;
                    char p2 = 0;
                    String name = patient.trueName;
                    if (!TextUtils.isEmpty(name)) {
                        String[] pinyins1 = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
                        if (pinyins1 == null) {
                            p = name.toUpperCase().charAt(0);
                        } else {
                            p = pinyins1[0].toUpperCase().charAt(0);
                        }
                    } else {
                        p = '#';
                    }
                    // The comparator also stores each row's letter in its pinyin field as a side
                    // effect of sorting.
                    patient.pinyin = p + "";

                    String name2 = t1.trueName;
                    if (!TextUtils.isEmpty(name2)) {
                        String[] pinyins2 = PinyinHelper.toHanyuPinyinStringArray(name2.charAt(0));
                        if (pinyins2 == null) {
                            p2 = name2.toUpperCase().charAt(0);
                        } else {
                            p2 = pinyins2[0].toUpperCase().charAt(0);
                        }
                    } else {
                        p2 = '#';
                    }
                    t1.pinyin = p2 + "";
                    //排除特殊字符排在最后
                    if (p == '#' && p2 != '#') {
                        return 1;
                    } else if (p != '#' && p2 == '#') {
                        return -1;
                    } else if (p == '#' && p2 == '#') {
                        return 0;
                    }
                    // Lettered rows are ordered by the char value of the uppercase letter.
                    if (p > p2) {
                        return 1;
                    } else if (p == p2) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });


            // The side bar is only shown and wired up once a patient list has arrived.
            sb.setVisibility(View.VISIBLE);
            sb.setTextView(tvShow);
            sb.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(String s) {
                    //该字母首次出现的位置
                    int position = adapter.findPositionByLetter(s.charAt(0));
                    // The adapter returns -1 when no row starts with the touched letter, and then
                    // the list does not move.
                    if (position != -1) {
                        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    }

                }

            });


        }
        // Runs even when memberList was null, so a reload that returns nothing clears the
        // displayed list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // Only the patients ticked in the adapter are saved; header rows are only labels.
        ArrayList<Patient> patients = adapter.getSelectedPatients();
        if (patients.size() > 0) {
            savePresenter.savePatients(loginInfo.doctorId, category.categoryId, patients);
        } else {
            // Closing with nothing selected sets no result, so the caller receives RESULT_CANCELED
            // and leaves the group unchanged.
            finishLayout();
        }

    }


    @Override
    public void showPatients(ArrayList<Patient> patients) {
        toast("保存成功");
        Bundle bundle = new Bundle();
        // These keys are what FocusGroupsFragment.onActivityResult reads, and it prepends these
        // patients to the group at this position.
        bundle.putSerializable("BUNDlE_PATIENTS", patients);
        bundle.putInt("BUNDlE_GROUP_POSTION", groupPosition);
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
        // Null checks cover onDestroy running before initView created the presenters.
        if (patientPresenter != null) {
            patientPresenter.onDestroy();
        }
        if (savePresenter != null) {
            savePresenter.onDestroy();
        }
    }


}
