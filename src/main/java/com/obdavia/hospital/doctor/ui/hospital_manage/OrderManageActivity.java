/*
 * Lists a hospital's user-service orders page by page, with pull-to-refresh, load-more, a date
 * filter opened from the title bar, and a detail screen for each order. pageNo and selectedDate
 * are shared state: a refresh resets them to 1 and 0, a picked date sets the date and resets the
 * page, load-more increments the page, and showError undoes that increment. The first page
 * replaces orders through showServices, and later pages are appended by showMoreServices. Both
 * drop entries that have no patient name. Detail screens are started with request code 257, and
 * their result updates that row's orderState locally.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.UserService;
import com.obdavia.hospital.core.presenter.hospital_manage.UserServiceListPresenter;
import com.obdavia.hospital.core.view.hospital_manage.UserServiceListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.manage.UserServiceAdapter;
import com.obdavia.hospital.uicore.widget.CalendarPopup;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * 说明:订单管理
 */

public class OrderManageActivity extends BaseActivity implements UserServiceListView {
    private LoginInfo loginInfo;
    private UserServiceListPresenter presenter;

    @BindView(R.id.rv) ZRecyclerView rv;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.title_bar) Titlebar titleBar;

    /**
     * A 1-based page number. For example, load-more from page 1 requests page 2, and if that load
     * fails, showError steps back to 1 so the next load-more asks for page 2 again.
     */
    private int pageNo=1;

    private List<UserService> orders;
    private UserServiceAdapter adapter;
    /**
     * Set to 0 on refresh, and otherwise holds the picked day in epoch milliseconds. It is sent
     * with every load, load-more included, so later pages keep the same filter.
     */
    private long selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manage);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setOnTitleBarListener(this);

        loginInfo = mCacheUtils.get(LoginInfo.class);
        presenter=new UserServiceListPresenter(this);
        orders=new ArrayList<>();

        adapter=new UserServiceAdapter(orders,mContext);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo=1;

                // A refresh clears the date filter as well as the page.
                selectedDate=0;
                presenter.loadUserServices(loginInfo.getHospitalId(),pageNo,selectedDate);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        View view= findViewById(R.id.empty_view);
        rv.setEmptyView(view);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                UserService service = orders.get(holder.getAdapterPosition());
                Bundle bundle=new Bundle();
                bundle.putSerializable("BUNDLE_USER_SERVICE",service);
                // The adapter position goes out with the order and comes back in the result to
                // find the row to update.
                bundle.putInt("BUNDLE_POSITION",holder.getAdapterPosition());

                // Orders whose type is "0" open QuickOrderDetailActivity and all others open
                // OrderDetailActivity, both with the same bundle and request code.
                if ("0".equals(service.type)){

                    goForResult(QuickOrderDetailActivity.class,257,bundle);
                }else {
                    goForResult(OrderDetailActivity.class,257,bundle);
                }
            }
            @Override
            public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipe) {
                super.pullToRefresh(recyclerView, swipe);

                pageNo=1;
                selectedDate=0;
                presenter.loadUserServices(loginInfo.getHospitalId(),pageNo,selectedDate);
            }

            @Override
            public void loadMore() {
                super.loadMore();

                pageNo++;
                presenter.loadUserServices(loginInfo.getHospitalId(),pageNo,selectedDate);
            }
        });
        // The first load asks for page 1 with selectedDate still 0.
        presenter.loadUserServices(loginInfo.getHospitalId(),pageNo,selectedDate);

    }

    @Override
    public void showError(String error) {
        // Undoes the load-more increment; page 1 is never lowered.
        if (pageNo>1)pageNo--;
        toast(error);
    }

    @Override
    public void showServices(List<UserService> services) {
        // Iterator.remove deletes items while iterating; removing inside a for-each loop would
        // throw ConcurrentModificationException. The list passed in is itself changed.
        for (Iterator<UserService> iterator = services.iterator(); iterator.hasNext(); ) {
            UserService next = iterator.next();
            if (TextUtils.isEmpty(next.patientName)){
                iterator.remove();
            }
        }
        orders.clear();
        orders.addAll(services);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreServices(List<UserService> services) {
        for (Iterator<UserService> iterator = services.iterator(); iterator.hasNext(); ) {
            UserService next = iterator.next();
            if (TextUtils.isEmpty(next.patientName)){
                iterator.remove();
            }
        }
        // An empty page after filtering shows a toast and adds nothing.
        if (services.size()==0){
            toast("暂无更多数据");
            
        }else {
            // Only the new range is announced. For example, 10 existing orders plus 5 new ones
            // gives notifyItemRangeInserted(10, 5).
            int start=orders.size();
            int count=services.size();
            orders.addAll(services);
            adapter.notifyItemRangeInserted(start,count);
        }
    }

    @Override
    public void showServiceListError(String error) {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void showLoadingState() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter!=null)
            presenter.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode==257){

            if (resultCode==Activity.RESULT_OK){
                Bundle extras = data.getExtras();
                int position = extras.getInt("BUNDLE_POSITION");
                // A result of 1 sets the row's orderState to 5 and a result of 2 sets it to 6. Any
                // other value leaves the row unchanged, and the list is redrawn in every case.
                switch (extras.getInt("BUNDLE_RESUTL")){
                    case 1:

                        orders.get(position).orderState=5;
                        break;
                    case 2:

                        orders.get(position).orderState=6;
                        break;
                }
                adapter.notifyDataSetChanged();
            }
        }


    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();

        showDatePicker();
    }

    private void showDatePicker() {
        // The popup opens on the current date, anchored to the title bar.
        Calendar instance = Calendar.getInstance();
        CalendarPopup calendarPopup=new CalendarPopup();
        calendarPopup.show(mContext,titleBar,instance);
        calendarPopup.setOnDateSelectedListener(new CalendarPopup.OnDateSelectedListener() {
            @Override
            public void onDateSelected(CalendarDay calendarDay) {
                pageNo=1;
                // getDate().getTime() gives the picked day in epoch milliseconds, and picking a
                // date restarts the list at page 1 with that filter.
                selectedDate=calendarDay.getDate().getTime();
                presenter.loadUserServices(loginInfo.getHospitalId(),pageNo,selectedDate);
            }
        });
    }
}
