/*
 * Shows lung capacity history for a patient passed under BUNDLE_PATIENT, or for the logged-in user
 * otherwise: a bar chart of recent readings and a list of the readings for one chosen day.
 * onCreate asks LungCapacityPresenter for both. Its callbacks fill them in: showMoreLungCapacities
 * draws the chart and showLungCapacities replaces the list. The title bar's right button picks
 * another day and reloads only the list. The delete icon toggles a delete mode on the list rows,
 * and a delete request goes through the presenter, which reports back by position through
 * onLungCapacityDeleted.
 */
package com.obdavia.hospital.doctor.ui.vitalCapacity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.LungCapacity;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.index.LungCapacityPresenter;
import com.obdavia.hospital.core.view.index.LungCapacityListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.healthcheck.bloodCheck.WrapContentLinearLayoutManager;
import com.obdavia.hospital.doctor.ui.healthcheck.heartrate.AxisSuffixFormatter;
import com.obdavia.hospital.uicore.widget.CalendarPopup;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.melvarex.base.util.ParseUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VCHistoryActivity extends BaseActivity implements LungCapacityListView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.rv)
    ZRecyclerView rv;

    private LungCapacityPresenter presenter;

    /**
     * Day whose readings the list shows; it starts at today and is replaced by the date picker.
     */
    private Calendar calendar;

    private LungCapacityAdapter adapter;

    /**
     * Backing list shared with the adapter, so it is changed in place and then the adapter is
     * notified; the field is never reassigned.
     */
    private List<LungCapacity> records;

    /**
     * Toggled by the delete icon and reset after each successful delete.
     */
    private boolean deleteMode;

    private LoginInfo loginInfo;

    /**
     * Null unless the launching intent carried BUNDLE_PATIENT; each load uses the patient's userId
     * when it is set and the doctor's id otherwise.
     */
    private Patient patient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vc_history);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);
        presenter = new LungCapacityPresenter(this);
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            patient = (Patient) extras.getSerializable("BUNDLE_PATIENT");

        }

        records = new ArrayList<>();
        calendar = Calendar.getInstance();
        tvDate.setText(ParseUtils.formatDate(calendar.getTimeInMillis() + "", "yyyy-MM-dd"));

        rv.setLayoutManager(new WrapContentLinearLayoutManager(mContext, 1, false));
        adapter = new LungCapacityAdapter(records, mContext);
        rv.setAdapter(adapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);

        adapter.setListener(new LungCapacityAdapter.ItemActionListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemDelete(int i) {
                // Passes the position along so that onLungCapacityDeleted can remove the same row
                // once the presenter reports success.
                presenter.deleteLungCapacity(i, records.get(i).lungCapacityId);
            }
        });

        // The recent readings feed the chart, and the current day's readings feed the list.
        if (patient != null) {
            presenter.loadRecentLungCapacities(patient.userId);
        } else {
            presenter.loadRecentLungCapacities(loginInfo.doctorId);
        }

        if (patient != null) {
            presenter.loadLungCapacities(calendar.getTimeInMillis(), patient.userId);
        } else {
            presenter.loadLungCapacities(calendar.getTimeInMillis(), loginInfo.doctorId);
        }
    }

    /**
     * Sets up the axes and turns off zoom and scaling each time a chart result arrives, then fills
     * in the data and animates the bars upward over 2000 ms.
     */
    private void setupChart(List<LungCapacity> data) {
        barChart.getDescription().setEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setPinchZoom(false);
        barChart.setScaleEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setAxisMinimum(0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(5);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setAxisMinimum(0);
        leftAxis.setSpaceTop(15);
        leftAxis.setValueFormatter(new AxisSuffixFormatter("mL"));
        // A hand-entered value tops out at 9999, so it fits under this fixed maximum.
        leftAxis.setAxisMaximum(10000);
        leftAxis.setLabelCount(5);

        barChart.getAxisRight().setEnabled(false);
        setChartData(data);

        barChart.animateY(2000);
    }

    public void setChartData(List<LungCapacity> data) {

        List<BarEntry> values = new ArrayList<>();
        // Bars sit at x = 1 to n, leaving x = 0 as the axis minimum: five readings give bars at x
        // 1 to 5.
        for (int i = 0; i < data.size(); i++) {
            values.add(new BarEntry(i + 1, data.get(i).lungValue));
        }

        // After the first load, the existing data set is updated in place, so the colors and
        // formatter set on the first call are kept.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set.setValues(values);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set = new BarDataSet(values, "最近五次测量");
            set.setColors(ColorTemplate.MATERIAL_COLORS);
            List<IBarDataSet> iBarDataSets = new ArrayList<>();
            iBarDataSets.add(set);
            BarData barData = new BarData(iBarDataSets);
            barData.setValueTextSize(10);

            barData.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // A value of 0 gets no label, so a bar with a zero value shows no number above
                    // it.
                    if (value == 0) return "";
                    return (int) value + "";
                }
            });

            barChart.setData(barData);
        }

    }

    @OnClick(R.id.iv_del)
    public void onViewClicked() {

        // Flips the mode and copies it into the isShowDel flag of every record currently in the
        // list before redrawing.
        if (!deleteMode) {
            deleteMode = true;
        } else {
            deleteMode = false;
        }
        for (LungCapacity record : records
        ) {
            record.isShowDel = deleteMode;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        showDatePicker();
    }

    private void showDatePicker() {
        CalendarPopup calendarPopup = new CalendarPopup();
        calendarPopup.show(mContext, titleBar, calendar);
        calendarPopup.setOnDateSelectedListener(new CalendarPopup.OnDateSelectedListener() {
            @Override
            public void onDateSelected(CalendarDay date) {
                // Replaces the calendar with the picked day, updates the shown date and reloads
                // only the list; the chart keeps its recent readings.
                calendar = date.getCalendar();
                tvDate.setText(ParseUtils.formatDate(calendar.getTimeInMillis() + "", "yyyy-MM-dd"));
                if (patient != null) {
                    presenter.loadLungCapacities(calendar.getTimeInMillis(), patient.userId);
                } else {
                    presenter.loadLungCapacities(calendar.getTimeInMillis(), loginInfo.doctorId);
                }
            }
        });
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showMoreLungCapacities(List<LungCapacity> records) {
        // Pad with empty entries so the chart always has five bars
        int size = records.size();
        // The passed list is filled in place: three readings gain two blank LungCapacity objects,
        // giving bars at x 1 to 5; a list of five or more is left as it is.
        for (int i = size; i < 5; i++) {
            records.add(new LungCapacity());
        }
        setupChart(records);
    }

    @Override
    public void showLungCapacities(List<LungCapacity> records) {
        // Copies into the list the adapter holds instead of replacing the field.
        this.records.clear();
        this.records.addAll(records);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLungCapacityError(String msg) {
        showProg(msg);
    }

    @Override
    public void showLoadingState() {
        hideProg();
    }

    @Override
    public void onLungCapacityDeleted(int position) {
        // Removes the row at the position the presenter passes back, then leaves delete mode for
        // all remaining rows.
        records.remove(position);
        deleteMode = false;
        for (LungCapacity record : records
        ) {
            record.isShowDel = false;
        }
        adapter.notifyDataSetChanged();
        toast("删除成功");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter the screen is gone; the null check covers a destroy that happens
        // before onCreate assigned the presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
