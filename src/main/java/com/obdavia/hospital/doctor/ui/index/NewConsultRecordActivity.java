/*
 * Lists outpatient journal entries for a day picked on a calendar, starting with today, and opens
 * AddConsultRecordActivity to view an entry or add a new one. selectedDateText holds the chosen
 * day and is the one date that every load sends to OutpatientJournalPresenter2 along with the
 * cached doctor id. The calendar, the Today button, both refresh gestures and onResume all reload
 * through it. Results come back through the OutpatientJournalListView callbacks, which refill or
 * shrink the journals list shared with the adapter.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.OutpatientJournal;
import com.obdavia.hospital.core.presenter.index.OutpatientJournalPresenter2;
import com.obdavia.hospital.core.view.index.OutpatientJournalListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.OutpatientRecordAdapter;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewConsultRecordActivity extends BaseActivity implements OutpatientJournalListView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_add_record)
    TextView tvAddRecord;

    private OutpatientJournalPresenter2 presenter;
    /**
     * Shared with the adapter, so positions reported by the recycler index directly into this
     * list.
     */
    private List<OutpatientJournal> journals;
    private OutpatientRecordAdapter adapter;
    private LoginInfo loginInfo;
    /**
     * Formats a day as a four-digit year, a two-digit month and a two-digit day, joined by
     * hyphens, in the default locale.
     */
    private SimpleDateFormat dateFormat;
    /**
     * The date sent with every load. Only a calendar selection or the Today button change it, so a
     * refresh reloads the last chosen day.
     */
    private String selectedDateText;
    /**
     * Captured once in initView, so the Today button returns to this day even if the screen stays
     * open past midnight.
     */
    private Calendar todayCalendar;
    private Date today;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_consult_record);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        journals = new ArrayList<>();
        adapter = new OutpatientRecordAdapter(journals, mContext);
        presenter = new OutpatientJournalPresenter2(this);
        loginInfo = mCacheUtils.getModel(LoginInfo.class);
        titleBar.setOnTitleBarListener(this);

        todayCalendar = Calendar.getInstance();
        // Shows the current month and marks today as selected, matching the selectedDateText that
        // is set just below.
        calendarView.setCurrentDate(todayCalendar);
        calendarView.setSelectedDate(todayCalendar);
        today = todayCalendar.getTime();

        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        selectedDateText = dateFormat.format(today);

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // The selected flag is not checked; every callback reformats its day into
                // selectedDateText and reloads.
                Calendar calendar = date.getCalendar();
                selectedDateText = dateFormat.format(calendar.getTime());
                presenter.loadJournals(loginInfo.doctorId, selectedDateText);
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadJournals(loginInfo.doctorId, selectedDateText);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);

        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // Opens the same editor used for adding, but with the tapped entry passed under
                // BUNDLE_JOURNAL.
                OutpatientJournal journal = journals.get(vh.getAdapterPosition());
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_JOURNAL", journal);
                go(AddConsultRecordActivity.class, bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView rv, SwipeRefreshLayout srl) {
                super.pullToRefresh(rv, srl);
                presenter.loadJournals(loginInfo.doctorId, selectedDateText);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                super.onItemLongClick(vh);
                // A long press routes the entry through a confirmation step before it is deleted.
                OutpatientJournal journal = journals.get(vh.getAdapterPosition());
                confirmDelete(journal);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadJournals(loginInfo.doctorId, selectedDateText);
    }

    private void confirmDelete(final OutpatientJournal journal) {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setTitleText("提示");
        dialog.setInfoText("是否删除该条日志");
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onSure() {
                // The presenter reports back through showJournal, which takes the entry out of the
                // list.
                presenter.finishJournal(journal);
            }

            @Override
            public void onCancle() {

            }
        });
    }

    @OnClick({R.id.tv_today, R.id.tv_add_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                // Resets both the calendar and the query date to the day captured in initView,
                // then reloads.
                calendarView.setCurrentDate(todayCalendar);
                calendarView.setSelectedDate(todayCalendar);
                selectedDateText = dateFormat.format(today);
                presenter.loadJournals(loginInfo.doctorId, selectedDateText);
                break;
            case R.id.tv_add_record:
                // Starts the editor with no bundle, so it has no existing entry.
                go(AddConsultRecordActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showJournals(List<OutpatientJournal> journals) {
        // Replaces the contents in place so the adapter's reference to this list stays valid.
        this.journals.clear();
        this.journals.addAll(journals);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showJournal(OutpatientJournal journal) {
        // List.remove matches by equals, so nothing is removed unless the returned object equals a
        // listed entry; the toast shows either way.
        journals.remove(journal);
        adapter.notifyDataSetChanged();
        toast("删除成功");
    }

    @Override
    public void showJournalListError(String msg) {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void showLoadingState() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against an onCreate that stopped before the presenter was created.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
