/*
 * Shows heart-rate data for a patient, or for the doctor, in two parts. loadRecentHeartRates
 * answers through showHeartRateHistory, which rebuilds the chart. loadHeartRateHistory for the
 * chosen day answers through showMoreHeartRateHistory, which refills the records list the adapter
 * renders. The trash icon toggles delete mode by flagging every record, and onHeartRateDeleted
 * removes the row, leaves delete mode and reloads the chart. Picking a date reloads only the list.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.heartrate;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.HeartRateHistory;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.index.HeartRatePresenter;
import com.obdavia.hospital.core.view.index.HeartRateHistoryView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.healthcheck.bloodCheck.WrapContentLinearLayoutManager;
import com.obdavia.hospital.uicore.widget.CalendarPopup;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.melvarex.base.util.ParseUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Shows the last heart-rate readings as a line chart and one day's records as a deletable list,
 * of the patient passed in under "BUNDLE_PATIENT", or of the doctor otherwise.
 */
public class HeartRateHistoryActivity extends BaseActivity implements HeartRateHistoryView {

    private Titlebar titleBar;
    private LineChart lineChart;
    private TextView tvDate;

    private HeartRatePresenter presenter;
    private HeartRateHistoryAdapter adapter;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<HeartRateHistory> records = new ArrayList<>();
    /**
     * The day whose records the list shows. It starts at today and is replaced by the calendar
     * popup's choice.
     */
    private Calendar calendar;
    /**
     * True while rows show their delete icon. It is kept in step with each record's isShowDel.
     */
    private boolean deleteMode;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate_history);
        titleBar = (Titlebar) findViewById(R.id.title_bar);
        lineChart = (LineChart) findViewById(R.id.line_chart);
        tvDate = (TextView) findViewById(R.id.tv_date);
        titleBar.setOnTitleBarListener(this);

        Bundle extras = getIntent().getExtras();
        Patient patient = extras == null ? null : (Patient) extras.getSerializable("BUNDLE_PATIENT");
        // Without a patient, the doctorId of the cached LoginInfo is used, so the doctor's own
        // readings are shown.
        userId = patient != null ? patient.userId : mCacheUtils.get(LoginInfo.class).doctorId;
        presenter = new HeartRatePresenter(this);

        calendar = Calendar.getInstance();
        tvDate.setText(ParseUtils.formatDate(calendar.getTimeInMillis() + "", "yyyy-MM-dd"));

        ZRecyclerView rv = (ZRecyclerView) findViewById(R.id.rv);
        // 1 is the vertical orientation. The tolerant manager is used because records is cleared
        // and refilled in place.
        rv.setLayoutManager(new WrapContentLinearLayoutManager(mContext, 1, false));
        adapter = new HeartRateHistoryAdapter(records, mContext);
        rv.setAdapter(adapter);
        rv.setEmptyView(findViewById(R.id.empty_view));
        adapter.setListener(new HeartRateHistoryAdapter.OnDeleteListener() {
            @Override
            public void onItemDelete(int pos) {
                // The bound position indexes records to find the id. The same position goes to the
                // presenter alongside it.
                presenter.deleteHeartRate(pos, records.get(pos).heartRateId);
            }
        });
        findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMode = !deleteMode;
                // Every record is flagged because the adapter decides icon visibility per item
                // from isShowDel, not from deleteMode.
                for (HeartRateHistory record : records) {
                    record.isShowDel = deleteMode;
                }
                adapter.notifyDataSetChanged();
            }
        });

        setupChart();
        presenter.loadRecentHeartRates(userId);
        presenter.loadHeartRateHistory(calendar.getTimeInMillis(), userId);
    }

    private void setupChart() {
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setScaleEnabled(false);
        lineChart.getXAxis().setEnabled(false);
        YAxis leftAxis = lineChart.getAxisLeft();
        // A fixed 0–200 range keeps the scale the same across reloads.
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisMaximum(200);
        leftAxis.setValueFormatter(new AxisSuffixFormatter("BPM"));
        lineChart.getAxisRight().setEnabled(false);
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        CalendarPopup calendarPopup = new CalendarPopup();
        calendarPopup.show(mContext, titleBar, calendar);
        calendarPopup.setOnDateSelectedListener(new CalendarPopup.OnDateSelectedListener() {
            @Override
            public void onDateSelected(CalendarDay date) {
                // The chosen day replaces calendar, so both the date text and later list reloads
                // use it. The chart is not reloaded.
                calendar = date.getCalendar();
                tvDate.setText(ParseUtils.formatDate(calendar.getTimeInMillis() + "", "yyyy-MM-dd"));
                presenter.loadHeartRateHistory(calendar.getTimeInMillis(), userId);
            }
        });
    }

    /** The recent readings feed the chart, in the order the server lists them. */
    @Override
    public void showHeartRateHistory(List<HeartRateHistory> heartRates) {
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < heartRates.size(); i++) {
            // x starts at 1. Three readings, for example, plot at x = 1, 2 and 3, and the x axis
            // is hidden by setupChart.
            values.add(new Entry(i + 1, heartRates.get(i).heartRate));
        }
        LineDataSet set = new LineDataSet(values, "最近五次测量");
        set.setColor(Color.rgb(255, 152, 0));
        set.setCircleColor(Color.rgb(255, 152, 0));
        set.setValueTextSize(10f);
        // Each call replaces the whole data set. notifyDataSetChanged and invalidate then make the
        // chart recompute and redraw.
        lineChart.setData(new LineData(set));
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    /** The selected day's records fill the list. */
    @Override
    public void showMoreHeartRateHistory(List<HeartRateHistory> heartRates) {
        // Refilled in place because the adapter holds this same list object.
        records.clear();
        records.addAll(heartRates);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showHeartRateError(String error) {
        showProg(error);
    }

    @Override
    public void showLoadingState() {
        hideProg();
    }

    @Override
    public void onHeartRateDeleted(int position) {
        // The row is removed by position, then every flag and deleteMode are cleared, so delete
        // mode ends after each deletion. The recent readings are reloaded because the chart may
        // have included the deleted one.
        records.remove(position);
        for (HeartRateHistory record : records) {
            record.isShowDel = false;
        }
        deleteMode = false;
        adapter.notifyDataSetChanged();
        toast("删除成功");
        presenter.loadRecentHeartRates(userId);
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
