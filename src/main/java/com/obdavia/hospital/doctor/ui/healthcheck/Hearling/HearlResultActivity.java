/*
 * Shows the outcome of a hearing test: onCreate reads the lowest and highest heard frequencies
 * from the intent extras, shows them with a verdict text, and pre-fills the name from the patient
 * or the logged-in doctor. It then calls loadHistory, which passes the fetched records to
 * drawChart to plot the high and low frequency of each past check as two lines. Tapping save runs
 * saveResult, which posts the current result and, once the request completes, opens the record
 * list and closes this page. Both network calls use the same owner id: the patient's userId when a
 * patient was passed in, otherwise the doctor's id.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.Hearling;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.HearlingCheckBean;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraInputLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.melvarex.base.net.RxObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 听力结果页
 *
 */

public class HearlResultActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.tv_min)
    TextView tvMin;//最低频率
    @BindView(R.id.tv_max)
    TextView tvMax;//最高频率
    @BindView(R.id.tv_des)
    TextView tvDes;//听力结果
    @BindView(R.id.zr_name)
    ZebraInputLayout zrName;//输入姓名
    @BindView(R.id.line_chart)
    LineChart lineChart;//线性图表
    @BindView(R.id.tv_save)
    TextView tvSave;//保存


    /**
     * Both are set once in onCreate from the "min" and "max" extras and reused unchanged by
     * saveResult.
     */
    private int maxFrequency;//最高频率
    private int minFrequency;//最低频率
    private LoginInfo loginInfo;
    private Patient patient;
    /**
     * Incoming extras are kept so that complete() can forward them unchanged to the record page.
     */
    private Bundle bundle;
    /**
     * onCreate picks one by maxFrequency: index 0 below 13000, index 1 at 13000 or above.
     */
    private static final String[] hintTexts = new String[]{"你的听力年龄在45岁及以上", "你的听力年龄在24岁以下"};

    /**
     * Rebuilt on every drawChart call and cleared first, so a repeated load does not append to old
     * points.
     */
    List<Entry> highEntries = new ArrayList<>();//高频 ENTRY
    List<Entry> lowEntries = new ArrayList<>();//低频 ENTRY

    private HospitalRepository dataService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hearl_result);
        // Fills the @BindView fields, so it must run after setContentView and before any view
        // below is touched.
        ButterKnife.bind(this);
        dataService = new HospitalRepository();
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        bundle = getIntent().getExtras();
        // getSerializable is called on the bundle without a null check, so extras must be present;
        // the check page creates a bundle when none exists before opening this page.
        patient = (Patient) bundle.getSerializable("BUNDLE_PATIENT");
        titleBar.setOnTitleBarListener(this);
        Bundle extras = getIntent().getExtras();
        minFrequency = extras.getInt("min");
        maxFrequency = extras.getInt("max");
        // The two checks split exactly at 13000: 12999 shows hintTexts[0], while 13000 or 15000
        // shows hintTexts[1].
        if (maxFrequency < 13000) {
            tvDes.setText(hintTexts[0]);
        }

        if (maxFrequency > 13000 || maxFrequency == 13000) {
            tvDes.setText(hintTexts[1]);
        }
        tvMin.setText(minFrequency + "");
        tvMax.setText(maxFrequency + "");
        // The name falls back to the mobile number when trueName is empty; the same rule applies
        // to the doctor.
        if (patient != null) {//医生为其他病人检测
            zrName.setContent("" + (TextUtils.isEmpty(patient.trueName) ? patient.mobile : patient.trueName));
        } else {
            zrName.setContent("" + (TextUtils.isEmpty(loginInfo.trueName) ? loginInfo.mobile : loginInfo.trueName));
        }
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveResult();

            }
        });
        loadHistory();

    }

    //保存检测结果
    private void saveResult() {
        // The name is read back from the editable field, so a user-changed name is what gets
        // saved; an empty name only shows a toast.
        String trueName = zrName.getContent();
        if (TextUtils.isEmpty(trueName)) {

            toast("请输入姓名");

        } else {

            Map<String, String> map = new HashMap<>();
            // State 1 only when the whole range lies within 1000–13000: 1200/12000 gives 1, while
            // 800/12000 or 1200/14000 gives 2.
            int state = (minFrequency >= 1000 && maxFrequency <= 13000) ? 1 : 2;
            map.put("trueName", trueName + "");
            map.put("highFrequency", maxFrequency + "");
            map.put("lowFrequency", minFrequency + "");
            if (patient != null) {
                map.put("userOrDoctorId", patient.userId + "");
            } else {
                map.put("userOrDoctorId", loginInfo.doctorId + "");
            }
            map.put("userType", "2");

            map.put("hearingState", state + "");
            // The response body is ignored (next is empty); only error and complete act.
            dataService.saveHearingCheck(map).subscribe(new RxObserver<Void>() {
                @Override
                public void subscribe(Disposable disposable) {
                    // The subscription is registered with the base activity's composite
                    // disposable.
                    mCompositeDisposable.add(disposable);
                }

                @Override
                public void next(Void aVoid) {

                }

                @Override
                public void error(String msg) {
                    toast(msg);
                }

                @Override
                public void complete() {
                    super.complete();
                    // The original extras are forwarded only when a patient was passed in, so the
                    // record page gets the same bundle this page received.
                    if (patient != null) {
                        go(HearlingRecordActivity.class, bundle);
                    } else {
                        go(HearlingRecordActivity.class);
                    }
                    // Closing here removes the saved result page from the back stack.
                    finish();
                }
            });
        }

    }

    //加载历史记录
    private void loadHistory() {
        String userOrDocId;
        if (patient != null) {
            userOrDocId = patient.userId;
        } else {
            userOrDocId = loginInfo.doctorId;
        }
        // Uses the same patient-or-doctor id rule as saveResult; each delivered list is drawn by
        // drawChart.
        dataService.getHearingCheck(5, userOrDocId).subscribe(new RxObserver<List<HearlingCheckBean>>() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }

            @Override
            public void next(List<HearlingCheckBean> hearlingCheckBeans) {
                drawChart(hearlingCheckBeans);
            }

            @Override
            public void error(String msg) {
                toast(msg);
            }
        });

    }

    //画线性图
    private void drawChart(List<HearlingCheckBean> data) {
        highEntries.clear();
        lowEntries.clear();
        // With no history, one default Entry is put in both lists, so the chart still gets two
        // labelled data sets instead of none.
        if (data == null || data.size() == 0) {
            Entry entry = new Entry();
            highEntries.add(entry);
            lowEntries.add(entry);
            LineDataSet highLDS = new LineDataSet(highEntries, "高频");//添加entries 并且命名
            highLDS.setValueTextSize(12);
            highLDS.setValueTextColor(getResources().getColor(R.color.colorOrange));
            highLDS.setColor(getResources().getColor(R.color.colorOrange));
            highLDS.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            LineDataSet lowLDS = new LineDataSet(lowEntries, "低频");//添加entries 并且命名
            lowLDS.setValueTextSize(12);
            lowLDS.setValueTextColor(getResources().getColor(R.color.colorAccent));
            lowLDS.setColor(getResources().getColor(R.color.colorAccent));
            lowLDS.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            LineData lineData = new LineData(highLDS, lowLDS);
            lineChart.setData(lineData);
        } else {
            for (int i = 0; i < data.size(); i++) {
                // Frequencies arrive as strings and are parsed; the list index becomes the x
                // value, so point i is the i-th record in the order received.
                int highF = Integer.parseInt(data.get(i).highFrequency);
                Entry entry = new Entry(i, highF);
                highEntries.add(entry);
            }
            LineDataSet highLDS = new LineDataSet(highEntries, "高频");//添加entries 并且命名
            highLDS.setValueTextSize(12);
            highLDS.setValueTextColor(getResources().getColor(R.color.colorOrange));
            highLDS.setColor(getResources().getColor(R.color.colorOrange));
            highLDS.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            for (int i = 0; i < data.size(); i++) {
                int lowF = Integer.parseInt(data.get(i).lowFrequency);
                Entry entry = new Entry(i, lowF);
                lowEntries.add(entry);
            }

            LineDataSet lowLDS = new LineDataSet(lowEntries, "低频");//添加entries 并且命名
            lowLDS.setValueTextSize(12);
            lowLDS.setValueTextColor(getResources().getColor(R.color.colorAccent));
            lowLDS.setColor(getResources().getColor(R.color.colorAccent));
            lowLDS.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);


            LineData lineData = new LineData(highLDS, lowLDS);
            lineChart.setData(lineData);
        }

        Description description = new Description();
        // An empty text replaces the chart's default description label.
        description.setText("");
        description.setTextColor(getResources().getColor(R.color.colorRed));
        lineChart.setDescription(description);//设置描述内容
        lineChart.getAxisRight().setEnabled(false);//不显示右边Y轴脊背

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setSpaceTop(0.2f);
        leftAxis.setSpaceBottom(0.1f);
        XAxis xAxis = lineChart.getXAxis();
        // The x axis is hidden because its values are only record indices.
        xAxis.setEnabled(false);
        // Forces a redraw with the data just set.
        lineChart.invalidate();
    }
}
