/*
 * Picks a start and an end time on four wheels, hours 00 to 23 and minutes 00 to 59, and returns
 * them as one "HH:mm-HH:mm" string through TimeRangeListener. Each wheel's selection listener
 * writes its own field, and confirm joins the four fields. Both hour wheels share one list object
 * and both minute wheels share another. The dialog sizes itself to 80% of the screen width and
 * shows itself at the end of the constructor.
 */
package com.obdavia.hospital.doctor.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.obdavia.hospital.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途：弹框需要的视图
 */
public class TimeRangePickerDialog extends Dialog implements View.OnClickListener {
    private WheelPicker hourPick1, hourPick2, minPick1, minPick2;//滚动菜单
    private TextView confirm, cancel;
    private List<String> hourList, minList;
    /**
     * All four parts start at "00", matching the first entry each wheel shows, so an untouched
     * dialog confirms "00:00-00:00".
     */
    private String startHour = "00", endHour = "00", startMin = "00", endMin = "00";
    private TimeRangeListener listener;//点击回调的接口

    /**
     * 接口，点击确定按钮时回调选中的时间段
     */
    public interface TimeRangeListener {
        void onTimeSet(String time);
    }

    public TimeRangePickerDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public TimeRangePickerDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.time_picker_dialog_layout);

        confirm = (TextView) findViewById(R.id.tv_sure);
        cancel = (TextView) findViewById(R.id.tv_cancle);

        hourPick1 = (WheelPicker) findViewById(R.id.hour_picker1); //小时的滚动选择
        hourPick2 = (WheelPicker) findViewById(R.id.hour_picker2); //小时的滚动选择
        minPick1 = (WheelPicker) findViewById(R.id.min_picker1); //分钟的滚动选择
        minPick2 = (WheelPicker) findViewById(R.id.min_picker2); //分钟的滚动选择
        hourList = new ArrayList<>();
        minList = new ArrayList<>();
        // Zero-padding keeps every hour and minute two characters long, which fixes the joined
        // range at 11 characters.
        for (int i = 0; i < 24; i++) {
            hourList.add(String.format("%02d", i));
        }

        for (int i = 0; i < 60; i++) {
            minList.add(String.format("%02d", i));
        }

        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

        hourPick1.setData(hourList);
        // The wheels receive the same list instances; nothing in this class changes the lists
        // after this point.
        hourPick2.setData(hourList);
        minPick1.setData(minList);
        minPick2.setData(minList);

        hourPick1.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {

                // The data argument is the picked padded string itself, so it can be joined
                // without further formatting.
                startHour = (String) data;
            }
        });

        hourPick2.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                endHour = (String) data;
            }
        });

        minPick1.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                startMin = (String) data;
            }
        });

        minPick2.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                endMin = (String) data;
            }
        });


        //设置窗体参数
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // On a 1080-pixel-wide screen this makes the dialog 864 pixels wide.
        lp.width = (int) (width * 0.8);
        window.setAttributes(lp);
        setCancelable(true);
        show();
    }

    public void setListener(TimeRangeListener listener) { //设置回掉
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle: {
                dismiss();
            }
            break;
            case R.id.tv_sure: {
                if (listener != null) {
                    // Start and end are joined as picked, with no ordering between them, so 22:00
                    // to 06:00 yields "22:00-06:00"; if no listener is set, confirm neither
                    // reports nor closes the dialog.
                    listener.onTimeSet(startHour + ":" + startMin + "-" + endHour + ":" + endMin);
                    dismiss();
                }
            }
            break;
        }
    }
}
