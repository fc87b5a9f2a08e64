/*
 * Abstract bottom-sheet dialog with three linked wheels. A subclass supplies the title and
 * starting lists, and a ThreeRankListener supplies replacement lists as the higher wheels change.
 * Scrolling the first wheel resets both lower wheels and calls onFirstSelected; scrolling the
 * second resets the third and calls onSecondSelected. The listener answers through setSecondItems
 * or setThirdItems, after which each lower level's value and index are re-read from index 0.
 * Confirm passes the three values joined with no separator, plus their indices, where -1 marks an
 * empty level.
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

public abstract class ThreeRankWheelDialog extends Dialog implements View.OnClickListener {

    private WheelPicker firstPicker, secondPicker, thirdPicker;

    private TextView confirmView, cancelView, titleView;

    /**
     * Current text of each level; an empty level holds "" so it adds nothing to the confirmed
     * string.
     */
    private String firstValue, secondValue, thirdValue;

    /**
     * Positions reported on confirm; firstIndex starts at 0 to match the initial first value, and
     * -1 marks a lower level whose list is empty.
     */
    private int firstIndex, secondIndex, thirdIndex;

    public void setListener(ThreeRankListener listener) {
        this.listener = listener;
    }

    private ThreeRankListener listener;

    /**
     * Lists the lower wheels currently show; values are looked up in them by position, so they
     * must stay in step with the wheel data, which setSecondItems and setThirdItems update
     * together.
     */
    private List<String> secondItems, thirdItems;

    public ThreeRankWheelDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public ThreeRankWheelDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_three_rank_wheel);
        firstPicker = (WheelPicker) findViewById(R.id.one);
        secondPicker = (WheelPicker) findViewById(R.id.two);
        thirdPicker = (WheelPicker) findViewById(R.id.three);
        confirmView = (TextView) findViewById(R.id.tv_sure);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        titleView = (TextView) findViewById(R.id.tv_title);

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // The abstract getters run inside this super constructor, before any subclass field
        // initialisers, so their results must not depend on subclass fields.
        if (getTitle() != null && !getTitle().equals("")) {
            titleView.setText(getTitle());
        }

        firstPicker.setData(getFirstItems());
        secondPicker.setData(getSecondItems());
        thirdPicker.setData(getThirdItems());
        // getFirstItems must return a non-empty list because index 0 is read here, and since it is
        // called twice it should return the same items both times.
        firstValue = getFirstItems().get(0);
        secondItems = getSecondItems();
        if (secondItems.size() > 0) {
            secondValue = secondItems.get(0);
            secondIndex = 0;
            thirdItems = getThirdItems();
            if (thirdItems.size() > 0) {
                thirdValue = thirdItems.get(0);
                thirdIndex = 0;
            } else {
                thirdValue = "";
                thirdIndex = -1;
            }
        } else {
            secondValue = "";
            secondIndex = -1;
            thirdValue = "";
            thirdIndex = -1;
        }

        firstPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (listener != null) {
                    // The whole update, including firstValue, runs only while a listener is set.
                    firstValue = (String) data;
                    // The lower wheels go back to their tops before the new items arrive, so their
                    // positions match index 0 below.
                    secondPicker.setSelectedItemPosition(0);
                    thirdPicker.setSelectedItemPosition(0);
                    firstIndex = position;
                    // The listener can swap in new lower lists here; the checks below run after it
                    // returns, so they read the lists it supplied.
                    listener.onFirstSelected(position);
                    if (secondItems.size() > 0) {
                        secondValue = secondItems.get(0);
                        secondIndex = 0;
                        if (thirdItems.size() > 0) {
                            thirdValue = thirdItems.get(0);
                            thirdIndex = 0;
                        } else {
                            thirdValue = "";
                            thirdIndex = -1;
                        }
                    } else {
                        secondValue = "";
                        secondIndex = -1;
                        thirdValue = "";
                        thirdIndex = -1;
                    }
                }

            }
        });

        secondPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                secondValue = secondItems.get(position);
                secondIndex = position;

                thirdPicker.setSelectedItemPosition(0);
                // As with the first wheel, this lets the listener replace the third list before
                // the third value is reset to that list's first entry.
                listener.onSecondSelected(position);

                if (thirdItems.size() > 0) {
                    thirdValue = thirdItems.get(0);
                    thirdIndex = 0;
                } else {
                    thirdValue = "";
                    thirdIndex = -1;
                }
            }
        });

        thirdPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                thirdValue = thirdItems.get(position);
                thirdIndex = position;
            }
        });

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimation); // 设置动画
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // The window spans the full screen width and sits at the bottom, entering with the bottom
        // animation style set above.
        lp.width = width;
        lp.gravity = Gravity.BOTTOM;

        window.setAttributes(lp);

        show();
    }

    public void setSecondItems(List<String> secondItems) {
        this.secondItems = secondItems;
        secondPicker.setData(secondItems);
    }

    public void setThirdItems(List<String> thirdItems) {
        this.thirdItems = thirdItems;
        thirdPicker.setData(thirdItems);
    }

    public abstract String getTitle();

    public abstract List<String> getFirstItems();

    public abstract List<String> getSecondItems();

    public abstract List<String> getThirdItems();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (listener != null) {
                    // With values "A", "B" and an empty third list, the listener receives "AB"
                    // with indices 0, 0, -1; without a listener, confirm leaves the dialog open.
                    listener.onConfirm(firstValue + secondValue + thirdValue, firstIndex, secondIndex, thirdIndex);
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

    public interface ThreeRankListener {
        void onFirstSelected(int index);

        void onConfirm(String value, int firstIndex, int secondIndex, int thirdIndex);

        void onSecondSelected(int index);
    }
}
