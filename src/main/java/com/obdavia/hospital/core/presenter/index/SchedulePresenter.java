/*
 * Requests a doctor's schedule entries for a time range and rearranges them into a fixed eight-row
 * weekly grid for a SchedulingListView. The grid starts as a header row plus seven empty
 * placeholders. Each returned entry replaces the placeholder for its weekday, which is computed
 * from its creatTime with Calendar in the device's default time zone. Monday to Saturday fill rows
 * 1 to 6, and Sunday fills the last row.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Scheduling;
import com.obdavia.hospital.core.view.index.SchedulingListView;
import com.melvarex.base.net.RxObserver;
import com.melvarex.base.util.ParseUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 获取排班表
 */
public class SchedulePresenter extends BasePresenter<SchedulingListView> {
    private HospitalRepository apiService;

    public SchedulePresenter(SchedulingListView view) {
        super(view);
        apiService = new HospitalRepository();
    }

    //排班表数据请求
    public void loadSchedule(String hospitalId, String doctorId, long start, long end) {
        // start and end are passed through as long values, with no check on their order.
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("hospitalId", hospitalId);
        queryMap.put("doctorId", doctorId);
        queryMap.put("start", start);
        queryMap.put("end", end);
        apiService.getSchedulingList(queryMap).subscribe(new RxObserver() {
            @Override
            public void next(Object t) {
                handleSchedules((List<Scheduling>) t);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                mView.showSchedulingError("加载中");
            }

            // All reshaping happens in this success callback, and only when a view is attached.
            public void handleSchedules(List<Scheduling> result) {
                if (mView != null) {
                    List<Scheduling> weekSchedules = new ArrayList<>();
                    // 第一个为表头 其余为一周七天的占位数据
                    for (int i = 0; i < 7; i++) {
                        if (i == 0) {
                            weekSchedules.add(new Scheduling("早", "中", "晚", ""));
                        }
                        weekSchedules.add(new Scheduling("", "", "", ""));
                    }

                    // Each replacement is a remove followed by an add, so the list size stays at 8
                    // throughout the loop.
                    for (int j = 0; j < weekSchedules.size(); j++) {
                        for (Scheduling scheduling : result) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(ParseUtils.parseLong(scheduling.creatTime));

                            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. When j equals
                            // that day, row j - 1 is replaced. For example, a Tuesday entry (3)
                            // matches at j = 3 and lands in row 2, after the header and Monday's
                            // row. When two entries share a weekday, the one later in the result
                            // list ends up in the row.
                            int day = calendar.get(Calendar.DAY_OF_WEEK);
                            if (day == j && day != 1) {
                                weekSchedules.remove(j - 1);
                                weekSchedules.add(j - 1, scheduling);
                            } else if (day == 1) {
                                weekSchedules.remove(weekSchedules.size() - 1);
                                // 周日放入集合的最后一位
                                weekSchedules.add(scheduling);
                            }
                        }
                    }
                    // The grid is delivered and then showLoadingState is called. On error, only
                    // the message and the same showLoadingState call happen, with no grid.
                    mView.showSchedules(weekSchedules);
                    mView.showLoadingState();
                }
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                    mView.showLoadingState();
                }
            }
        });
    }
}
