/*
 * Shows the hearing checks of the patient passed in the extras, or of the logged-in doctor when no
 * patient was passed, as a line chart of the latest results and a list of records for one chosen
 * time. onCreate binds the views, wires the adapter to the shared checkList and starts two
 * independent repository requests, one feeding updateChart and one filling checkList. Picking a
 * date in the title-bar calendar reloads only the list. A successful delete reloads the chart and
 * removes the row locally. Every subscription's Disposable is added to mCompositeDisposable from
 * the base activity.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.Hearling;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.HearlingCheckBean;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.CalendarPopup;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.melvarex.base.net.RxObserver;
import com.melvarex.base.util.ParseUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HearlingRecordActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.rl_del)
    RelativeLayout rlDel;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    /**
     * These chart points are rebuilt from scratch on each updateChart call; x is the record's
     * index in the list, not a time.
     */
    List<Entry> highEntries = new ArrayList<>();
    List<Entry> lowEntries = new ArrayList<>();
    /**
     * True while the per-row delete icons are shown; only the ivDel click toggles it.
     */
    private boolean deleteMode;
    /**
     * The same list instance is handed to the adapter, so it must be edited in place (clear,
     * addAll, remove) and followed by notifyDataSetChanged, never replaced.
     */
    private List<HearlingCheckBean> checkList = new ArrayList<>();
    private HearlingRecordAdapter adapter;
    private HospitalRepository repository;
    private Patient patient;
    /**
     * Holds the time the list is showing; it starts at now and is replaced by the date picked in
     * the popup, which also opens on it.
     */
    private Calendar calendar;
    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hearling_record);
        // The views stay null until they are bound, so every use of them must come after this
        // call.
        ButterKnife.bind(this);
        // This is read before any load because both load methods fall back to loginInfo.doctorId
        // when patient is null.
        loginInfo = mCacheUtils.getDoctorInfo(LoginInfo.class);
        calendar = Calendar.getInstance();
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            // If the extras or the key are missing, patient stays null and the queries switch to
            // the doctor's id.
            patient = (Patient) extras.getSerializable("BUNDLE_PATIENT");
        }

        repository = new HospitalRepository();

        lineChart.setNoDataText("暂无数据~");
        titleBar.setOnTitleBarListener(this);
        // The header shows today's date as yyyy-MM-dd until the user picks another date.
        tvData.setText(ParseUtils.formatDate(System.currentTimeMillis() + "", "yyyy-MM-dd") + " 测量数据:");

        // 1 is the vertical orientation constant; false keeps the normal top-to-bottom order.
        rv.setLayoutManager(new LinearLayoutManager(this, 1, false));
        adapter = new HearlingRecordAdapter(checkList, this);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new HearlingRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HearlingCheckBean bean, int position) {
                deleteRecord(bean, position);
            }
        });

        // Each tap flips deleteMode and swaps the icon, then shows or hides the delete icon on
        // every row the adapter has bound so far.
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteMode) {
                    deleteMode = false;
                    adapter.hideDeleteButtons();
                    ivDel.setImageResource(R.drawable.delete03);
                } else {
                    deleteMode = true;
                    adapter.showDeleteButtons();
                    ivDel.setImageResource(R.drawable.correct);
                }
            }
        });

        // The chart and the list load independently and may finish in either order.
        loadLatestRecords();
        loadRecords(new Date().getTime());
    }

    /**
     * 删除单条记录
     */
    private void deleteRecord(final HearlingCheckBean bean, final int position) {
        // A null bean does nothing. The record's hearingId is sent to the repository, and the list
        // only changes in complete, after the call ends without error, where the row is removed by
        // matching the bean object.
        if (null != bean)
            repository.getHearingCheckDetail(bean.hearingId)
                    .subscribe(new RxObserver<Void>() {
                        // Not an override; next forwards here and nothing is done with the Void
                        // value.
                        public void onDeleted(Void data) {

                        }

                        @Override
                        public void error(String errorMsg) {
                            toast(errorMsg);
                        }

                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void complete() {
                            super.complete();
                            // On success the chart is reloaded from the server, the row is removed
                            // locally, and the delete bar is hidden once no rows remain. For
                            // example, deleting the only record leaves size 0, so rlDel becomes
                            // INVISIBLE.
                            toast("删除成功");
                            loadLatestRecords();
                            checkList.remove(bean);
                            adapter.notifyDataSetChanged();
                            if (checkList.size() == 0) {
                                rlDel.setVisibility(View.INVISIBLE);
                            }
                        }

                        @Override
                        public void next(Void aVoid) {
                            onDeleted(aVoid);
                        }
                    });
    }

    /**
     * Plots each record's high and low frequency as two curves, with the index i as x and the
     * parsed value as y. For example, highFrequency "4000" and "6000" give (0,4000) and (1,6000).
     * Both strings must be plain integers, because Integer.parseInt throws NumberFormatException
     * otherwise.
     */
    private void updateChart(List<HearlingCheckBean> rbdatas) {
        highEntries.clear();
        lowEntries.clear();

        // For null or empty data, both sets get the same default Entry, a single point at the
        // origin, so the chart gets data with legends instead of the no-data text.
        if(rbdatas==null||rbdatas.size()==0){
            Entry entry = new Entry();
            highEntries.add(entry);
            lowEntries.add(entry);
            LineDataSet highLineDataSet
                    = new LineDataSet(highEntries, "高频");
            highLineDataSet.setValueTextSize(12f);
            highLineDataSet.setValueTextColor(getResources().getColor(R.color.colorOrange));
            highLineDataSet.setColor(getResources().getColor(R.color.colorOrange));
            highLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            LineDataSet lowLineDataSet
                    = new LineDataSet(lowEntries, "低频");
            lowLineDataSet.setValueTextSize(12f);
            lowLineDataSet.setValueTextColor(getResources().getColor(R.color.colorAccent));
            lowLineDataSet.setColor(getResources().getColor(R.color.colorAccent));
            lowLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            LineData data = new LineData(highLineDataSet, lowLineDataSet);
            lineChart.setData(data);
        }else{
            for (int i = 0; i < rbdatas.size(); i++) {
                String s = rbdatas.get(i).highFrequency;
                int highRate = Integer.parseInt(s);
                Entry entry = new Entry(i, highRate);
                highEntries.add(entry);
            }
            LineDataSet highLineDataSet = new LineDataSet(highEntries, "高频");
            highLineDataSet.setValueTextSize(12f);
            highLineDataSet.setValueTextColor(getResources().getColor(R.color.colorOrange));
            highLineDataSet.setColor(getResources().getColor(R.color.colorOrange));
            highLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            for (int i = 0; i < rbdatas.size(); i++) {
                String s = rbdatas.get(i).lowFrequency;
                int lowRate = Integer.parseInt(s);
                Entry entry = new Entry(i, lowRate);
                lowEntries.add(entry);
            }
            LineDataSet lowLineDataSet = new LineDataSet(lowEntries, "低频");
            lowLineDataSet.setValueTextSize(12f);
            lowLineDataSet.setValueTextColor(getResources().getColor(R.color.colorAccent));
            lowLineDataSet.setColor(getResources().getColor(R.color.colorAccent));
            lowLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            LineData data = new LineData(highLineDataSet, lowLineDataSet);
            lineChart.setData(data);
        }

        // This styling runs after either branch: an empty description, no right axis, a hidden x
        // axis, and left-axis padding of 20% above and 10% below the data.
        Description description = new Description();
        description.setText("");
        description.setTextColor(getResources().getColor(R.color.colorRed));
        lineChart.setDescription(description);//设置图表描述信息
        lineChart.getAxisRight().setEnabled(false);//不启用Y轴右边的值

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setSpaceTop(0.2f);
        yAxis.setSpaceBottom(0.1f);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(false); // 设置不显示X轴
        // The chart is redrawn so the new data set and styling take effect.
        lineChart.invalidate();
    }

    /**
     * Asks the repository for the records matching the given time and user, then replaces the list
     * contents with the result.
     */
    private void loadRecords(long time) {
        // Uses the patient's userId when a patient was passed, otherwise the logged-in doctor's
        // id.
        String userId = patient != null ? patient.userId : loginInfo.doctorId;
        repository.getHearingCheckByTime(time, userId)
                .subscribe(new RxObserver<List<HearlingCheckBean>>() {
                    @Override
                    public void error(String errorMsg) {
                        toast(errorMsg);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<HearlingCheckBean> list) {
                        handleRecords(list);
                    }

                    public void handleRecords(List<HearlingCheckBean> records) {
                        // The returned list must be non-null. An empty list hides the delete bar
                        // and clears every row.
                        if (records.size() != 0) {
                            rlDel.setVisibility(View.VISIBLE);
                        } else {
                            rlDel.setVisibility(View.INVISIBLE);
                        }
                        // clear plus addAll keeps the list instance the adapter already holds.
                        checkList.clear();
                        checkList.addAll(records);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Calls getHearingCheck with 5 and the resolved user id and passes the returned list to
     * updateChart, which draws a placeholder point when the list is null or empty.
     */
    private void loadLatestRecords() {
        String userId = patient != null ? patient.userId : loginInfo.doctorId;
        repository.getHearingCheck(5, userId)
                .subscribe(new RxObserver<List<HearlingCheckBean>>() {
                    @Override
                    public void error(String errorMsg) {
                        toast(errorMsg);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<HearlingCheckBean> list) {
                        handleLatest(list);
                    }

                    public void handleLatest(List<HearlingCheckBean> records) {
                        updateChart(records);
                    }
                });
    }

    private void showDatePicker() {
        CalendarPopup calendarPopup = new CalendarPopup();
        // The popup is anchored to the title bar and opens on the current calendar value.
        calendarPopup.show(mContext, titleBar, calendar);
        calendarPopup.setOnDateSelectedListener(new CalendarPopup.OnDateSelectedListener() {
            @Override
            public void onDateSelected(CalendarDay date) {
                // Replacing calendar here makes the next popup open on the picked date.
                calendar = date.getCalendar();
                tvData.setText(ParseUtils.formatDate(calendar.getTimeInMillis() + "", "yyyy-MM-dd") + " 测量数据:");
                loadRecords(calendar.getTimeInMillis());
            }
        });
    }

    @Override
    public void onTitleBarRightClick() {
        // The title bar's right button opens the date picker after the base handling runs.
        super.onTitleBarRightClick();
        showDatePicker();
    }
}
