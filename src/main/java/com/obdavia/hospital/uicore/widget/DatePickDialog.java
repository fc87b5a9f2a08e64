/*
 * A bottom-anchored dialog with year, month and day wheels that reports the chosen date as text
 * and as epoch milliseconds. The constructor inflates the layout, ties the day wheel to the other
 * two wheels through linkDays, and takes the title from the subclass's getTitle(). It then
 * stretches the window to full width at the screen bottom and shows it. Confirming joins the three
 * wheel values into one text and parses it to get the time value. Both the text and the time go to
 * the listener.
 */
package com.obdavia.hospital.uicore.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.obdavia.hospital.uicore.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Subclasses supply only the title.
 */
public abstract class DatePickDialog extends Dialog implements View.OnClickListener {

    private WheelYearPicker mYearPicker;
    private WheelMonthPicker mMonthPicker;
    private WheelDayPicker mDayPicker;
    private TextView mSure;
    private TextView mCancle;
    private TextView mTitle;

    private OnDatePickListener mOnDatePickDialogListener;

    public void setOnDatePickDialogListener(OnDatePickListener onDatePickDialogListener) {
        this.mOnDatePickDialogListener = onDatePickDialogListener;
    }

    public DatePickDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    /**
     * getTitle() is called from this constructor, so a subclass override runs before the
     * subclass's own fields are initialised.
     */
    public DatePickDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_data_pick);

        mYearPicker = (WheelYearPicker) findViewById(R.id.year);
        mMonthPicker = (WheelMonthPicker) findViewById(R.id.month);
        mDayPicker = (WheelDayPicker) findViewById(R.id.day);
        mSure = (TextView) findViewById(R.id.tv_sure);
        mCancle = (TextView) findViewById(R.id.tv_cancel);
        mTitle = (TextView) findViewById(R.id.tv_title);

        // The wheels are linked before the dialog is shown, so the day wheel starts with the right
        // range.
        linkDays(mYearPicker, mMonthPicker, mDayPicker);

        // A null or empty title keeps the layout's own title text.
        if (getTitle() != null && !getTitle().equals("")) {
            mTitle.setText(getTitle());
        }

        mSure.setOnClickListener(this);
        mCancle.setOnClickListener(this);

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        show();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, neither button does anything and the dialog stays open.
        if (mOnDatePickDialogListener != null) {
            if (v.getId() == R.id.tv_sure) {
                // The wheel numbers are joined without zero padding, e.g. month 3 and day 5 become
                // "3月5日". The MM and dd fields still accept single digits. The result is parsed in
                // the default time zone, so the millis mark local midnight of that day.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy年MM月dd日");
                String inputDateText = (mYearPicker.getCurrentYear() + "年")
                        + (mMonthPicker.getCurrentMonth() + "月")
                        + (mDayPicker.getCurrentDay() + "日");
                Date date = null;
                try {
                    date = inputFormat.parse(inputDateText);
                    long timeMillis = date.getTime();
                    mOnDatePickDialogListener.onSure(inputDateText, timeMillis);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dismiss();
            } else if(v.getId() == R.id.tv_cancel){
                dismiss();
            }
        }
    }


    /**
     * Keeps the day wheel to the days of the month that the other two wheels show, so the picked
     * date always exists.
     */
    public static void linkDays(final WheelYearPicker year, final WheelMonthPicker month, final WheelDayPicker day) {
        WheelPicker.OnItemSelectedListener dayRangeListener = new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Runs on every change of the year or month wheel, so the day range follows both.
                day.setYearAndMonth(year.getCurrentYear(), month.getCurrentMonth());
            }
        };
        year.setOnItemSelectedListener(dayRangeListener);
        month.setOnItemSelectedListener(dayRangeListener);
        // Initial sync, so the range is right before either wheel is scrolled.
        day.setYearAndMonth(year.getCurrentYear(), month.getCurrentMonth());
    }

    public interface OnDatePickListener {
        void onSure(String dateText, long timeMillis);
    }

    /**
     * Called from the constructor; null or empty leaves the default title.
     */
    public abstract String getTitle();
}
