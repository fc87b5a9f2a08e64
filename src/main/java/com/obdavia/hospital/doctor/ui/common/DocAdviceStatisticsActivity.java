/*
 * Shows a doctor's advice records for one calendar day or a picked date range, with paging and
 * pull-to-refresh, and for advice type 0 also a count and income total. Every filter change writes
 * startTime and endTime, resets page to 1 and asks DoctorAdviceListPresenter for that page, while
 * loadMore asks for the next page with the same filter. The presenter answers through the
 * DoctorAdviceListView callbacks, which replace or extend the shared advices list and recompute
 * the totals. The launching intent's extras and the cached LoginInfo must both be present, because
 * onCreate reads them without null checks.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.DoctorAdvice;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.common.DoctorAdviceListPresenter;
import com.obdavia.hospital.core.view.common.DoctorAdviceListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.advice.AdviceAdapter;
import com.obdavia.hospital.doctor.widget.DatePickDialog;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DocAdviceStatisticsActivity extends BaseActivity implements DoctorAdviceListView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.bottom_linear)
    LinearLayout bottomLinear;
    /**
     * Turns the yyyy-MM-dd text in tvStart or tvEnd back into epoch millis; a date-only pattern
     * parses to the start of that day in the default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DoctorAdviceListPresenter presenter;
    private LoginInfo loginInfo;
    /**
     * The one list every callback reads and writes: it is handed to AdviceAdapter, click handlers
     * index into it, and the totals are summed over it.
     */
    private List<DoctorAdvice> advices;
    private AdviceAdapter adapter;

    // 0: order count and income are shown; 1: the bottom summary is hidden
    private int adviceType;


    /**
     * 1-based page sent with each query; every new filter or refresh resets it to 1, and loadMore
     * increments it before asking.
     */
    private int page = 1;
    /**
     * Bounds sent with every query; both hold the same instant when a single calendar day is
     * picked.
     */
    private long startTime;
    private long endTime;
    private Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_advice_statistics);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        extras = getIntent().getExtras();
        // getExtras() must not return null here, or this line throws.
        adviceType = extras.getInt("BUNDLE_ADVICE_TYPE");

        // Type 1 hides the summary row and the separator line; the totals code in
        // showDoctorAdvices and appendDoctorAdvices runs only for type 0.
        if(adviceType==1){
            line.setVisibility(View.GONE);
            bottomLinear.setVisibility(View.GONE);
        }

        presenter = new DoctorAdviceListPresenter(this);
        DateFormatTitleFormatter formatter = new DateFormatTitleFormatter(new SimpleDateFormat("yyyy年MM月"));
        calendarView.setTitleFormatter(formatter);
        loginInfo = mCacheUtils.getModel(LoginInfo.class);
        // Both bounds start at the current moment, so the first query covers today until a date is
        // picked.
        startTime = endTime = Calendar.getInstance().getTimeInMillis();
        advices = new ArrayList<>();

        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadAdvicesByTime(loginInfo.doctorId, page, startTime, endTime,adviceType);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AdviceAdapter(advices, mContext);
        rv.setAdapter(adapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);

        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                int position = holder.getAdapterPosition();
                // The adapter position is used directly as an index into advices, so the list and
                // the adapter's rows must stay in the same order.
                DoctorAdvice doctorAdvice = advices.get(position);
                Bundle extras = new Bundle();
                extras.putSerializable("BUNDLE_ADVICE", doctorAdvice);
                go(DocAdviceDetailActivity.class, extras);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder) {
                super.onItemLongClick(holder);
                int position = holder.getAdapterPosition();
                final DoctorAdvice doctorAdvice = advices.get(position);
                final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                confirmDialog.setTitleText("提示");
                confirmDialog.setInfoText("确定删除该医嘱？");
                confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onSure() {

                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }

            @Override
            public void pullToRefresh(RecyclerView rv, SwipeRefreshLayout swipeRefresh) {
                super.pullToRefresh(rv, swipeRefresh);
                page = 1;
                presenter.loadAdvicesByTime(loginInfo.doctorId, page, startTime, endTime,adviceType);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // Page is advanced before the request; if it fails, showError steps it back, so
                // the next loadMore retries the same page.
                page++;
                presenter.loadAdvicesByTime(loginInfo.doctorId, page, startTime, endTime,adviceType);
            }
        });

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Picking a calendar day sets both bounds to that day's instant and leaves the
                // tvStart and tvEnd texts unchanged.
                Calendar calendar = date.getCalendar();
                startTime = endTime = calendar.getTimeInMillis();
                page = 1;
                presenter.loadAdvicesByTime(loginInfo.doctorId, page, startTime, endTime,adviceType);
            }
        });

        calendarView.setSelectedDate(Calendar.getInstance());

        presenter.loadAdvicesByTime(loginInfo.doctorId, page, startTime, endTime,adviceType);
    }


    @Override
    public void showError(String message) {
        toast(message);
        // step back from the page that failed to load
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showDoctorAdvices(List<DoctorAdvice> doctorAdvices) {
        // Clearing and refilling the same list instance keeps the adapter's data in place; a full
        // notify then redraws every row.
        advices.clear();
        advices.addAll(doctorAdvices);
        adapter.notifyDataSetChanged();
        // Only advices whose state is "2" are counted and their costValue summed; e.g. costs 30
        // and 20 in state "2" plus 40 in another state give count 2 and income "50.0元", because
        // the double 50.0 prints as 50.0.
        if (adviceType == 0) {
            int orderCount = 0;
            double totalIncome = 0;
            for (DoctorAdvice doctorAdvice : advices) {
                if ("2".equals(doctorAdvice.state)) {
                    ++orderCount;
                    totalIncome += doctorAdvice.costValue;
                }
            }
            tvOrderCount.setText(orderCount + "");
            tvIncome.setText(totalIncome+"元");
        }
    }

    @Override
    public void appendDoctorAdvices(List<DoctorAdvice> doctorAdvices) {
        // New rows are announced as a range starting at the old size: with 10 rows and 5 appended,
        // positions 10 to 14 are inserted.
        int start = advices.size();
        advices.addAll(doctorAdvices);
        adapter.notifyItemRangeInserted(start, doctorAdvices.size());
        // Totals are recomputed over every loaded page, not just the appended one, so they match
        // the whole list on screen.
        if (adviceType == 0) {
            int orderCount = 0;
            double totalIncome = 0;
            for (DoctorAdvice doctorAdvice : advices) {
                if ("2".equals(doctorAdvice.state)) {
                    ++orderCount;
                    totalIncome += doctorAdvice.costValue;
                }
            }
            tvOrderCount.setText(orderCount + "");
            tvIncome.setText(totalIncome+"元");
        }
    }

    @Override
    public void showDoctorAdvice(DoctorAdvice doctorAdvice) {
        // Removes the first element equal to the given advice; if none matches, the list is
        // unchanged but still redrawn.
        advices.remove(doctorAdvice);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Sets one end of the range from a picked date, storing the millis and showing the text. A
     * query runs only when the other field no longer shows its placeholder text, that is, when
     * both ends hold a date.
     */
    private void showDatePicker(final int viewId) {
        DatePickDialog datePickDialog = new DatePickDialog(mContext);
        datePickDialog.setListener(new DatePickDialog.DateSelectListener() {
            @Override
            public void onDateSelected(String date, long timeMillis) {
                switch (viewId) {
                    case R.id.tv_start:
                        DocAdviceStatisticsActivity.this.startTime = timeMillis;
                        tvStart.setText(date);
                        String endTimeStr = tvEnd.getText().toString();
                        if (!"请选择".equals(endTimeStr)) {
                            try {
                                // The other bound is re-read from its displayed text; if that text
                                // does not parse as yyyy-MM-dd, the exception is only logged and
                                // no query is sent.
                                endTime = dateFormat.parse(endTimeStr).getTime();
                                page = 1;
                                presenter.loadAdvicesByTime(loginInfo.doctorId, page, startTime, endTime,adviceType);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case R.id.tv_end:
                        DocAdviceStatisticsActivity.this.endTime = timeMillis;
                        tvEnd.setText(date);
                        String startTimeStr = tvStart.getText().toString();
                        if (!"请选择".equals(startTimeStr)) {
                            try {
                                startTime = dateFormat.parse(startTimeStr).getTime();
                                page = 1;
                                presenter.loadAdvicesByTime(loginInfo.doctorId, page, startTime, endTime,adviceType);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_start, R.id.tv_end})
    public void onViewClicked(View view) {
        // Both range fields share this handler; the clicked view's id tells showDatePicker which
        // bound to set.
        switch (view.getId()) {
            case R.id.tv_start:
                showDatePicker(R.id.tv_start);
                break;
            case R.id.tv_end:
                showDatePicker(R.id.tv_end);
                break;
        }
    }
}
