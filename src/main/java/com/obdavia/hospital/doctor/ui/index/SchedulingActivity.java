/*
 * Shows a doctor's shifts in an eight-column grid under a month calendar. onCreate loads the range
 * from DateUtils.startOfWeek to endOfWeek of the calendar's current date through
 * SchedulePresenter. Each month change in the calendar loads the same kind of range for the new
 * month's date. Results arrive in showSchedules, which refills the list instance that was given to
 * SchedulingAdapter. The presenter is released in onDestroy.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Scheduling;
import com.obdavia.hospital.core.presenter.index.SchedulePresenter;
import com.obdavia.hospital.core.view.index.SchedulingListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.SchedulingAdapter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.melvarex.base.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SchedulingActivity extends BaseActivity implements SchedulingListView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.view)
    View view;

    private LoginInfo loginInfo;
    /**
     * Handed to the adapter at creation and only ever cleared and refilled, never replaced by a
     * new list.
     */
    private List<Scheduling> scheduleList;
    private SchedulingAdapter adapter;

    private SchedulePresenter schedulingPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduling);
        ButterKnife.bind(this);
        // The presenter and loginInfo must exist before the first load below; loginInfo comes from
        // the cache and supplies the hospital and doctor ids.
        schedulingPresenter = new SchedulePresenter(this);
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        initView();
        //加载 班次
        long startTime = DateUtils.startOfWeek(calendarView.getCurrentDate().getCalendar());
        long endTime = DateUtils.endOfWeek(calendarView.getCurrentDate().getCalendar());
        schedulingPresenter.loadSchedule(loginInfo.getHospitalId(),loginInfo.doctorId,startTime,endTime);
    }

    private void initView() {
        titleBar.setOnTitleBarListener(this);
        scheduleList = new ArrayList<>();
        adapter = new SchedulingAdapter(scheduleList,mContext);
        rv.setLayoutManager(new GridLayoutManager(mContext,8));
        rv.setAdapter(adapter);
        // Only a month change triggers a reload; choosing another day within the shown month
        // fetches nothing.
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                date.getCalendar();
                Calendar.getInstance();
                // The range is built from the date the calendar reports for the new month, not
                // from today.
                long startTime = DateUtils.startOfWeek(date.getCalendar());
                long endTime = DateUtils.endOfWeek(date.getCalendar());
                schedulingPresenter.loadSchedule(loginInfo.getHospitalId(),loginInfo.doctorId,startTime,endTime);

            }
        });
        // Today is selected after the listener is in place.
        calendarView.setSelectedDate(Calendar.getInstance());
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showSchedules(List<Scheduling> schedulings) {
        // Replaces rather than appends, so only the latest range is shown, and an empty result
        // clears the grid.
        scheduleList.clear();
        scheduleList.addAll(schedulings);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSchedulingError(String msg) {
        showProg(msg);
    }

    @Override
    public void showLoadingState() {
        hideProg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked before telling the presenter the screen is gone.
        if (schedulingPresenter != null) schedulingPresenter.onDestroy();

    }
}
