/*
 * Abstract bottom-sheet dialog with two linked wheels. A subclass supplies the title and starting
 * lists, and a TwoRankListener can replace the second list through setSecondItems whenever the
 * first wheel changes. After each first-wheel change, the second wheel goes back to its top and
 * the stored second value and index are re-read from the current second list. Confirm reports the
 * two values joined by a comma, together with both indices.
 */
package com.obdavia.hospital.doctor.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.obdavia.hospital.doctor.R;

import java.util.List;

public abstract class TwoRankWheelDialog extends Dialog implements View.OnClickListener {

    private WheelPicker firstPicker, secondPicker;

    private TextView confirmView, cancelView, titleView;

    private String firstValue, secondValue;

    private int firstIndex, secondIndex;

    public void setListener(TwoRankListener listener) {
        this.listener = listener;
    }

    private TwoRankListener listener;

    /**
     * The list the second wheel currently shows; second values are looked up here by position, so
     * setSecondItems updates this field and the wheel together.
     */
    private List<String> secondItems;

    public TwoRankWheelDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public TwoRankWheelDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_two_rank_wheel);
        firstPicker = (WheelPicker) findViewById(R.id.one);
        secondPicker = (WheelPicker) findViewById(R.id.two);
        confirmView = (TextView) findViewById(R.id.tv_sure);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        titleView = (TextView) findViewById(R.id.tv_title);

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // getTitle, getFirstItems and getSecondItems run inside this super constructor, before
        // subclass field initialisers, so they must not rely on subclass fields; a null or empty
        // title keeps the layout's own title text.
        if (getTitle() != null && !getTitle().equals("")) {
            titleView.setText(getTitle());
        }

        firstPicker.setData(getFirstItems());
        secondPicker.setData(getSecondItems());
        // getFirstItems must return at least one item because its first entry becomes the initial
        // value.
        firstValue = getFirstItems().get(0);
        secondItems = getSecondItems();
        if (secondItems.size() > 0) {
            secondValue = secondItems.get(0);
            secondIndex = 0;
        } else {
            // With no second items, the first value stands in as the second, so confirming "A"
            // gives "A,A" with secondIndex -1.
            secondValue = firstValue;
            secondIndex = -1;
        }

        firstPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Nothing here updates, not even firstValue, unless a listener is set.
                if (listener != null) {
                    firstValue = (String) data;
                    secondPicker.setSelectedItemPosition(0);
                    firstIndex = position;
                    // The listener may call setSecondItems here; the lines after it read whatever
                    // list it left in place.
                    listener.onFirstSelected(position);
                    if (secondItems.size() > 0) {
                        secondValue = secondItems.get(0);
                        secondIndex = 0;
                    } else {
                        secondValue = firstValue;
                        secondIndex = -1;
                    }
                }

            }
        });

        secondPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                secondValue = secondItems.get(position);
                secondIndex = position;
            }
        });

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimation); // 设置动画
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // Full screen width at the bottom, with the bottom slide animation set above.
        lp.width = width;
        lp.gravity = Gravity.BOTTOM;

        window.setAttributes(lp);

        show();
    }

    public void setSecondItems(List<String> secondItems) {
        this.secondItems = secondItems;
        secondPicker.setData(secondItems);
    }

    public abstract String getTitle();

    public abstract List<String> getFirstItems();

    public abstract List<String> getSecondItems();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (listener != null) {
                    // With "A" and "B" at positions 2 and 0, the listener gets "A,B", 2, 0;
                    // confirm closes the dialog only when a listener is set.
                    listener.onConfirm(firstValue + "," + secondValue, firstIndex, secondIndex);
                    dismiss();
                }

                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface TwoRankListener {
        void onFirstSelected(int index);

        void onConfirm(String value, int firstIndex, int secondIndex);
    }
}
