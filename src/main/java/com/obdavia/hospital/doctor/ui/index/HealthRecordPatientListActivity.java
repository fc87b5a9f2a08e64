/*
 * Loads the logged-in doctor's patients and inserts one header entry for each distinct name
 * initial. It sorts everything by initial and shows the list with a side bar that jumps to a
 * letter. The initial is the uppercased first letter of the first pinyin reading of the name's
 * first character. If pinyin4j gives no reading, the character itself uppercased is used, and an
 * empty name gives "#". Tapping a row opens HealthRecordListActivity with that Patient.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;

public class HealthRecordPatientListActivity extends BaseActivity implements MyPatientView {
    /**
     * Backing list shared with PatientIndexAdapter; it holds real patients and header entries
     * (isIndex true) mixed together.
     */
    private ArrayList<Patient> patients;
    private PatientIndexAdapter adapter;

    private PatientListPresenter presenter;

    private LoginInfo loginInfo;

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    EmptyRecyclerView rv;
    @BindView(R.id.sb)
    SideBar sb;
    @BindView(R.id.tv_show)
    TextView tvShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_record_patient_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        presenter = new PatientListPresenter(this);

        loginInfo = mCacheUtils.getModel(LoginInfo.class);
        patients = new ArrayList<>();

        titleBar.setOnTitleBarListener(this);

        // The login info is read from the cache and used without a null check, so a cached
        // LoginInfo must exist when this screen opens.
        presenter.loadPatients(loginInfo.doctorId);//获取我的患者
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void getPatientSuccess(MyPatientResult data) {
        // Clearing first makes each callback rebuild the list, header entries included, instead of
        // appending to the previous result.
        patients.clear();
        if (data.memberList != null) {
            patients.addAll(data.memberList);

            // The map works as a set of initials, so duplicates collapse: "张三" and "赵四" both give
            // "Z" and produce a single header.
            Map<String, String> map = new HashMap<>();
            for (Patient patient : patients) {
                String name = patient.trueName;
                if (!TextUtils.isEmpty(name)) {
                    //首字母
                    String py;
                    String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
                    if (pinyinArray == null) {
                        py = name.toUpperCase().charAt(0) + "";
                    } else {
                        py = pinyinArray[0].toUpperCase().charAt(0) + "";//拼音首字母
                    }
                    map.put(py, py);
                } else {
                    map.put("#", "#");
                }
            }

            // Iterate over the map
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String value = entry.getValue();

                Patient addBean = new Patient();
                addBean.isIndex = true;
                addBean.index = value;
                addBean.trueName = value;
                // Headers go to the front before sorting. Collections.sort is stable, and a header
                // compares equal to patients with the same initial: a header named "Z" has no
                // pinyin reading and yields 'Z'. So each header stays ahead of its group.
                patients.add(0, addBean);//添加索引
            }

            Collections.sort(patients, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareByPinyin((Patient) lhs, (Patient) rhs);
                }
            });
        }

        // The adapter is created even when memberList is null, so an empty result shows the empty
        // view instead of a stale list.
        adapter = new PatientIndexAdapter(patients, mContext);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);

        adapter.setListener(new PatientIndexAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_PATIENT", (Serializable) patients.get(position));
                go(HealthRecordListActivity.class, bundle);
            }
        });

        if (patients.size() > 0) {
            sb.setVisibility(View.VISIBLE);
            sb.setTextView(tvShow);
            sb.setOnTouchingLetterChangedListener(new SideBar.LetterChangedListener() {
                @Override
                public void onLetterChanged(String str) {
                    // The adapter reports -1 when no row exists for the touched letter; the list
                    // is then left where it is.
                    int position = adapter.getPositionForLetter(str.charAt(0));
                    if (position != -1) {
                        LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                        manager.scrollToPositionWithOffset(position, 0);
                    }
                }
            });
        }
    }

    @Override
    public void showProgress(String message) {
        showProg(message);
    }

    @Override
    public void hideProgress() {
        hideProg();
    }

    /**
     * 比较排序
     */
    private int compareByPinyin(final Patient lhs, final Patient rhs) {
        char l;
        char r;

        //名字拼音首字母
        String name = lhs.trueName;
        if (TextUtils.isEmpty(name)) {
            l = '#';
        } else {
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
            if (pinyinArray == null) {
                l = name.toUpperCase().charAt(0);
            } else {
                l = pinyinArray[0].toUpperCase().charAt(0);//拼音首字母
            }
        }
        lhs.pinyin = String.valueOf(l);

        String name2 = rhs.trueName;
        if (TextUtils.isEmpty(name2)) {
            r = '#';
        } else {
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(name2.charAt(0));
            if (pinyinArray == null) {
                r = name2.toUpperCase().charAt(0);
            } else {
                r = pinyinArray[0].toUpperCase().charAt(0);//拼音首字母
            }
        }

        rhs.pinyin = String.valueOf(r);

        if (l == '#' && r != '#') {
            return 1;
        } else if (l != '#' && r == '#') {
            return -1;
        } else if (l == '#' && r == '#') {
            return 0;
        } else {
            if (l > r) {
                return 1;
            } else if (l == r) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

}
