/*
 * Shows a bottom-anchored dialog with three wheel pickers (an integer part, one decimal digit and
 * a meal label) and hands the chosen reading back through ConfirmListener. The constructor builds
 * the option lists, binds the wheels, sizes the window and shows the dialog immediately, so a
 * listener set afterwards with setOnConfirmListener is in place before the user can tap. On
 * confirm, onClick reads each wheel's position, maps it to its list entry and joins the two number
 * parts. Two static helpers translate between MEAL_LABELS and MINUTE_OFFSETS by shared index.
 */
package com.obdavia.hospital.uicore.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.obdavia.hospital.uicore.R;

import java.util.ArrayList;
import java.util.List;

public class BloodSugarDialog extends Dialog implements View.OnClickListener
{
    /**
     * Parallel to MINUTE_OFFSETS: entry i of one array pairs with entry i of the other, so both
     * arrays must keep the same length and order.
     */
    public static final String[] MEAL_LABELS = {"凌晨", "空腹", "早餐前",
            "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后", "睡前"};
    public static final String[] MINUTE_OFFSETS = {"0", "10", "20",
            "30", "40", "50", "60", "70", "80"};

    private TextView sureView, cancelView, titleView;
    private ConfirmListener confirmListener;
    private WheelPicker integerPicker, decimalPicker, mealPicker;
    /**
     * Backing lists for the three wheels. The positions the wheels report index straight into
     * these lists in onClick.
     */
    private List<String> integerParts = new ArrayList<>();
    private List<String> decimalParts = new ArrayList<>();
    private List<String> mealLabels = new ArrayList<>();


    public BloodSugarDialog(Context context)
    {
        this(context, R.style.CustomDialog);
    }

    public BloodSugarDialog(Context context, int theme)
    {
        super(context, theme);

        setContentView(R.layout.dialog_blood_sugar);

        // Must run before the setData calls below; otherwise the wheels would receive empty lists.
        loadOptions();

        sureView = (TextView) findViewById(R.id.tv_sure);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        titleView = (TextView) findViewById(R.id.tv_title);

        sureView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        integerPicker = (WheelPicker) findViewById(R.id.wp1);
        decimalPicker = (WheelPicker) findViewById(R.id.wp2);
        mealPicker = (WheelPicker) findViewById(R.id.wp3);

        integerPicker.setData(integerParts);
        decimalPicker.setData(decimalParts);
        mealPicker.setData(mealLabels);

        integerPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener()
        {

            @Override
            public void onWheelScrolled(int position)
            {

            }

            @Override
            public void onWheelSelected(int position)
            {
                integerPicker.setSelectedItemPosition(position);
            }

            @Override
            public void onWheelScrollStateChanged(int position)
            {

            }
        });

        decimalPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener()
        {

            @Override
            public void onWheelScrolled(int position)
            {

            }

            @Override
            public void onWheelSelected(int position)
            {
                decimalPicker.setSelectedItemPosition(position);
            }

            @Override
            public void onWheelScrollStateChanged(int position)
            {

            }
        });

        mealPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener()
        {

            @Override
            public void onWheelScrolled(int position)
            {

            }

            @Override
            public void onWheelSelected(int position)
            {
                mealPicker.setSelectedItemPosition(position);
            }

            @Override
            public void onWheelScrollStateChanged(int position)
            {

            }
        });

        // Stretches the window to the full screen width and pins it to the bottom edge.
        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimation);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        lp.gravity = Gravity.BOTTOM;

        window.setAttributes(lp);

        // The dialog appears as soon as it is constructed, so callers do not call show themselves.
        show();
    }

    public void setOnConfirmListener(ConfirmListener confirmListener)
    {
        this.confirmListener = confirmListener;
    }

    /**
     * Finds value in MINUTE_OFFSETS and returns the label at the same index; for example "30" sits
     * at index 3 and yields MEAL_LABELS[3]. Null, empty or unmatched input yields an empty string.
     */
    public static String valueToMealLabel(String value)
    {
        if (!TextUtils.isEmpty(value))
        {
            for (int i = 0; i < MINUTE_OFFSETS.length; i++)
            {
                if (MINUTE_OFFSETS[i].equals(value))
                {
                    return MEAL_LABELS[i];
                }
            }
        } else
        {
            return "";
        }

        return "";
    }

    /**
     * Reverse of valueToMealLabel: looks the label up in MEAL_LABELS and returns the
     * MINUTE_OFFSETS entry at that index. Returns an empty string when the label is null, empty or
     * not found.
     */
    public static String mealLabelToValue(String value)
    {
        if (!TextUtils.isEmpty(value))
        {

            for (int i = 0; i < MEAL_LABELS.length; i++)
            {
                if (MEAL_LABELS[i].equals(value))
                {
                    return MINUTE_OFFSETS[i];
                }
            }

        } else
        {
            return "";
        }

        return "";
    }

    private void loadOptions()
    {
        // Fills integerParts with 0 to 30 (31 entries) and decimalParts with 0 to 9, so readings
        // range from 0.0 to 30.9 in steps of 0.1.
        for (int i = 0; i < 31; i++)
        {
            integerParts.add(i + "");
            if (i < 10)
            {
                decimalParts.add(i + "");
            }
        }

        for (String label : MEAL_LABELS)
        {
            mealLabels.add(label);
        }
    }

    @Override
    public void onClick(View v)
    {
        // Both buttons act only when a listener has been set.
        if (confirmListener != null)
        {
            if (v.getId() == R.id.tv_sure)
            {
                final int integerPosition = integerPicker.getSelectedItemPosition();
                final int decimalPosition = decimalPicker.getSelectedItemPosition();
                final int mealPosition = mealPicker.getSelectedItemPosition();
                final String integer = integerParts.get(integerPosition);
                final String decimal = decimalParts.get(decimalPosition);
                final String label = mealLabels.get(mealPosition);

                // Joins the parts with a dot; for example, picked entries 5 and 6 give "5.6". The
                // decimal wheel holds single digits, so the result always has exactly one decimal
                // place.
                final String value = integer + "." + decimal;

                confirmListener.onConfirm(value, label);
                // Dismissal comes after the listener has been called with the value and label.
                dismiss();
            } else if (v.getId() == R.id.tv_cancel)
            {
                dismiss();
            }
        }
    }


    public interface ConfirmListener
    {
        void onConfirm(String value, String mealLabel);
    }

}
