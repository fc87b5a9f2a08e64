/*
 * Shows a month calendar of sign-ins with the coins earned per day. On opening, the presenter is
 * asked for a sign-in with date 0 and position -1; its answer in showAppSign shows a dialog when
 * there is a result and builds the current month. loadMonth fills a seven-column grid with blank
 * leading cells and one cell per day, then requests that month's records, which showAppSignRecord
 * merges into the cells by day and uses for the streak text. The arrows move the shared calendar
 * by a month and rebuild; tapping a day with no coins asks to sign that date, and the answer
 * updates that cell.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.AppSign;
import com.obdavia.hospital.core.entry.AppSignRecord;
import com.obdavia.hospital.core.entry.DateInfo;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.common.SignPresenter;
import com.obdavia.hospital.core.view.common.AppSignView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.advice.SignCalendarAdapter;
import com.obdavia.hospital.doctor.utils.CalendarUtils;
import com.obdavia.hospital.doctor.widget.SignDialog;
import com.obdavia.hospital.uicore.widget.GridSpacingDecoration;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.melvarex.base.util.DensityUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignActivity extends BaseActivity implements AppSignView {


    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.explain_linear)
    LinearLayout explainLinear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_explain)
    ImageView ivExplain;

    /**
     * Month cursor shared by the arrows, loadMonth and showAppSign; it starts at the current time
     * and is moved only by the arrows.
     */
    private Calendar calendar=Calendar.getInstance();
    private SimpleDateFormat monthFormat=new SimpleDateFormat("yyyy年MM月");
    private SimpleDateFormat dayFormat=new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Produces the year-month key sent with the record request.
     */
    private SimpleDateFormat monthKeyFormat=new SimpleDateFormat("yyyy-MM");

    private List<DateInfo> dateInfos;
    private SignCalendarAdapter adapter;
    private SignPresenter presenter;
    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);

        titleBar.setOnTitleBarListener(this);
        presenter=new SignPresenter(this);
        loginInfo=mCacheUtils.get(LoginInfo.class);
        String title=monthFormat.format(calendar.getTime());
        tvMonth.setText(title);

        // Seven spans give one grid row per week.
        rv.setLayoutManager(new GridLayoutManager(mContext,7,LinearLayoutManager.VERTICAL,false));
        rv.addItemDecoration(new GridSpacingDecoration(1,mContext.getResources().getColor(R.color.colorLine)));
        dateInfos=new ArrayList<>();
        adapter=new SignCalendarAdapter(dateInfos,mContext);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new SignCalendarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DateInfo dateInfo, int position) {
                // Only days still showing zero coins start a sign request; the cell's position
                // goes along so the answer can update that cell.
                if(dateInfo.DXcoin==0) {
                    presenter.loadSignStatus(loginInfo.doctorId,dateInfo.signDate,position);
                }
            }
        });

        // Date 0 with position -1 marks the request made on opening, which showAppSign handles
        // separately.
        presenter.loadSignStatus(loginInfo.doctorId,0L,-1);
    }

    @OnClick({R.id.explain_linear, R.id.iv_back, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.explain_linear:
                go(SignExplainActivity.class);
                break;
            case R.id.iv_back:
                // Calendar.add rolls the year over, so going back from January gives December of
                // the previous year.
                calendar.add(Calendar.MONTH,-1);
                String monthBack=monthFormat.format(calendar.getTime());
                tvMonth.setText(monthBack);
                loadMonth(calendar,false);
                break;
            case R.id.iv_next:
                calendar.add(Calendar.MONTH,1);
                String monthNext=monthFormat.format(calendar.getTime());
                tvMonth.setText(monthNext);
                loadMonth(calendar,false);
                break;
        }
    }

    private void loadMonth(Calendar calendar,boolean needReloadRecord){

        dateInfos.clear();

        // blank cells before the first day of the month
        int week=CalendarUtils.getFirstWeekday(calendar);
        // week is the number of empty cells before day 1; a value of 3 puts day 1 in the fourth
        // column.
        for(int i=0;i<week;i++){
            DateInfo dateInfo=new DateInfo(0L,0,0);
            dateInfos.add(dateInfo);
        }

        Calendar calendar2=Calendar.getInstance();
        // The month is written without padding, for example 3 rather than 03, which
        // SimpleDateFormat still parses for the MM pattern.
        String dateStr=calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-01";
        try {
            // Parsing yields midnight of the first day in the default time zone, and setting
            // DAY_OF_MONTH keeps that time, so each cell holds its day's midnight.
            calendar2.setTime(dayFormat.parse(dateStr));
            int count=CalendarUtils.getDaysInMonth(calendar);
            for(int i=1;i<=count;i++){
                calendar2.set(Calendar.DAY_OF_MONTH,i);
                DateInfo dateInfo=new DateInfo(calendar2.getTimeInMillis(),0,i);
                dateInfos.add(dateInfo);
            }
            // The grid is refreshed before the records arrive, so days show without record data
            // until showAppSignRecord fills them.
            adapter.notifyDataSetChanged();

            // needReloadRecord is only passed through to the presenter; the arrows pass false and
            // the opening path passes true.
            presenter.loadSignRecord(loginInfo.doctorId,monthKeyFormat.format(calendar.getTime()),needReloadRecord);
        } catch (ParseException e) {
        }
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void showAppSign(AppSign appSign,int position) {

        // position -1: sign-in requested on opening; otherwise a tapped day
        if(position==-1){
            if(appSign!=null) {
                SignDialog dialog=new SignDialog(mContext);
                dialog.showSignInfo(appSign);
            }
            // Runs whether or not a result came back, so the first month is built after the
            // opening request in every case.
            loadMonth(calendar,true);
        }else{
            if(appSign!=null) {
                // position indexes dateInfos including the blank leading cells, matching the
                // adapter position from the tap; currentDXcoin must be numeric or parseInt throws.
                dateInfos.get(position).DXcoin=Integer.parseInt(appSign.currentDXcoin);
                adapter.notifyDataSetChanged();
                SignDialog dialog=new SignDialog(mContext);
                dialog.showSignInfo(appSign);
            }
        }
    }


    @Override
    public void showAppSignRecord(AppSignRecord appSignRecord) {

        if(!TextUtils.isEmpty(appSignRecord.continuousDays)){
            // The prefix before the count is seven characters, so spans from index 7 to 7 plus the
            // count's length cover only the number; for a count of 12 that is indices 7 to 9,
            // leaving the final character unstyled.
            String str="您已经连续签到"+appSignRecord.continuousDays+"天";
            SpannableString spannableString=new SpannableString(str);

            // AbsoluteSizeSpan with one argument takes pixels, hence the conversion from 20sp.
            AbsoluteSizeSpan absoluteSizeSpan=new AbsoluteSizeSpan(DensityUtil.sp2px(mContext,20.0F));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#EC6A6A"));

            spannableString.setSpan(foregroundColorSpan,7,7+appSignRecord.continuousDays.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(absoluteSizeSpan,7,7+appSignRecord.continuousDays.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            tvDays.setText(spannableString);
        }

        List<DateInfo> infos=appSignRecord.listMyAppSign;
        // A local calendar is used so the month cursor field is not moved.
        Calendar calendar=Calendar.getInstance();

        if(infos!=null){
            for(DateInfo dateInfo:infos){
                calendar.setTimeInMillis(dateInfo.signDate);
                // The day of month is derived from each record's timestamp in the default time
                // zone.
                dateInfo.day=calendar.get(Calendar.DATE);
            }
        }

        if(infos!=null && infos.size()>0){
            // Cells are matched to records by day of month; with duplicate days the last record
            // wins, and unmatched cells keep their current value.
            for(DateInfo dateInfo:dateInfos){
                for(DateInfo dateInfo2:infos){
                    if(dateInfo.day==dateInfo2.day){
                        dateInfo.DXcoin=dateInfo2.DXcoin;
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        showProg(message);
    }

    @Override
    public void showLoading() {
        hideProg();
    }
}
