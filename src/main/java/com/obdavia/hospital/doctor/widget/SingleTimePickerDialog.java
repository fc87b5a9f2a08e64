/*
 * Lets the user pick one time of day on two wheels, 24 hours and 60 minutes of zero-padded text,
 * and reports it as "HH:mm" through SingleTimeListener. Each wheel's selection listener stores the
 * picked string in a field, and confirm joins the two fields. The dialog shows itself at the end
 * of its constructor, so the listener is set on a dialog that is already visible.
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
public class SingleTimePickerDialog extends Dialog implements View.OnClickListener {
    private WheelPicker hourPick, minPick;//滚动菜单
    private TextView confirm, cancel;
    private List<String> hourList, minList;
    private SingleTimeListener listener;//点击回调的接口
    /**
     * Both selections start at "00", the first entry of each wheel, so confirming without
     * scrolling yields "00:00".
     */
    private String selectHour = "00", defaultHour = "00";
    private String selectMin = "00", defaultMin = "00";

    /**
     * 接口，点击确定按钮时回调选中的时间
     */
    public interface SingleTimeListener {
        void onTimeSelected(String text);
    }

    public SingleTimePickerDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public SingleTimePickerDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.single_time_picker_dialog_layout);

        confirm = (TextView) findViewById(R.id.tv_sure);
        cancel = (TextView) findViewById(R.id.tv_cancle);

        hourPick = (WheelPicker) findViewById(R.id.hour_picker1); //小时的滚动选择
        minPick = (WheelPicker) findViewById(R.id.min_picker1); //分钟的滚动选择
        hourList = new ArrayList<>();
        minList = new ArrayList<>();
        // %02d pads single digits, giving "00" to "23" here and "00" to "59" below, so the joined
        // result always has two digits on each side of the colon.
        for (int i = 0; i < 24; i++) {
            hourList.add(String.format("%02d", i));
        }

        for (int i = 0; i < 60; i++) {
            minList.add(String.format("%02d", i));
        }

        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

        hourPick.setData(hourList);
        minPick.setData(minList);

        hourPick.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The data argument is the picked list entry itself, so the field holds the padded
                // string ready for joining.
                selectHour = (String) data;
            }
        });

        minPick.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                selectMin = (String) data;
            }
        });


        //设置窗体参数
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;

        // The dialog takes 80% of the screen width, e.g. 864 pixels on a 1080-pixel-wide display.
        lp.width = (int) (width * 0.8);

        window.setAttributes(lp);

        setCancelable(true);
        show();
    }

    public void setListener(SingleTimeListener listener) { //设置回掉
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle: {
                dismiss();
            }
            break;
            case R.id.tv_sure:
                // With no listener set, the confirm button does nothing and the dialog stays open;
                // with hour 9 and minute 30 the listener receives "09:30".
                if (listener != null) {
                    listener.onTimeSelected(selectHour + ":" + selectMin);
                    dismiss();
                }

        }
    }


}
