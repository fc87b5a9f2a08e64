/*
 * Shows a month calendar in a popup next to an anchor view and reports the first date the user
 * taps. show() inflates a fresh layout on every call, preselects the given day and sizes the
 * window through setupPopup. It then opens the popup, or closes it if it is already showing, so
 * calling show() twice toggles it. The calendar's tap handler forwards the picked day to the
 * callback from setOnDateSelectedListener and closes the popup. That callback is called without a
 * null check, so it has to be set before the user can tap a date.
 */
package com.obdavia.hospital.uicore.widget;

import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.obdavia.hospital.uicore.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;

public class CalendarPopup extends PopupWindow {

    /**
     * Receives the picked day; the tap handler calls it unconditionally.
     */
    private OnDateSelectedListener listener;

    private LayoutInflater inflater;
    private MaterialCalendarView calendarView;
    private View contentView;

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        listener = onDateSelectedListener;
    }

    /**
     * The content view, the calendar and its tap handler are rebuilt on each call, so nothing from
     * an earlier show carries over.
     */
    public void show(Context context, View anchor, Calendar calendar) {
        inflater = LayoutInflater.from(context);

        contentView = inflater.inflate(R.layout.pop_calendar, null);
        setContentView(contentView);
        calendarView = (MaterialCalendarView) contentView.findViewById(R.id.calendarView);
        calendarView.setSelectedDate(calendar);
        // Fully qualified because the nested OnDateSelectedListener shadows the library type of
        // the same name inside this class.
        calendarView.setOnDateChangedListener(new com.prolificinteractive.materialcalendarview.OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Only the CalendarDay reaches the caller; the widget and the selected flag are
                // dropped.
                listener.onDateSelected(date);
                dismiss();
            }
        });

        setupPopup(context);

        // When the popup is already open, this call closes it instead of showing it again.
        if (!isShowing()) {
            // Above API level 17 the gravity overload of showAsDropDown is used, shifted 50 px
            // left; otherwise the popup is shifted right by the full screen width.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                showAsDropDown(anchor, -50, 0, Gravity.BOTTOM | Gravity.RIGHT);
            } else {
                showAsDropDown(anchor, context.getResources().getDisplayMetrics().widthPixels, 0);
            }
        } else {
            dismiss();
        }
    }

    private void setupPopup(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int width = display.getWidth();
        // Width and height both come from the display width, so the popup is square: a 1080 px
        // wide display gives 720 x 720.
        setWidth(width * 2 / 3);
        setHeight(width * 2 / 3);
        setFocusable(true);//获取焦点
        setOutsideTouchable(true);//设置可以触摸弹出框范围以外的区域
        update();
        // A transparent background leaves only the inflated layout visible.
        setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    public interface OnDateSelectedListener {
        void onDateSelected(CalendarDay date);
    }
}
