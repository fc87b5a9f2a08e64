/*
 * Shows a list of strings under an anchor view, or above it when the list would run too low, and
 * reports the tapped row's position. show() reads one row's fixed height from the row layout and
 * fills the list from getItems(). It then lets setupPopup record the anchor's screen position and
 * width. From these it estimates the list height to choose a side. If the popup is already
 * showing, the call closes it instead. The anchor must carry RelativeLayout.LayoutParams, and the
 * row text view LinearLayout.LayoutParams.
 */
package com.obdavia.hospital.uicore.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.uicore.R;

import java.util.List;

public abstract class ListPopup extends PopupWindow {

    private OnItemSelectListener listener;

    private LayoutInflater inflater;
    private ListView listView;
    private View contentView;
    private View itemView;
    /**
     * Screen height in pixels, read on each show.
     */
    private int screenHeight;
    /**
     * The anchor's top-left corner on screen, written by setupPopup and read by show().
     */
    private int[] location = new int[2];
    private int itemHeight;
    private int contentHeight;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        listener = onItemSelectListener;
    }

    public void show(Context context, View anchor) {
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.pop_list, null);
        setContentView(contentView);
        // This row is inflated only to read its declared height and is never displayed.
        itemView = inflater.inflate(R.layout.item_pop_list, null);
        TextView textView = (TextView) itemView.findViewById(R.id.tv);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        // The height comes from the layout params, so it is only meaningful if the row declares a
        // fixed height.
        itemHeight = params.height;
        listView = (ListView) contentView.findViewById(R.id.lv);
        listView.setAdapter(new ArrayAdapter(context, R.layout.item_pop_list, R.id.tv, getItems()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, a tap does nothing and the popup stays open.
                if (listener != null) {
                    listener.onItemSelect(position);
                    listener.onItemSelected(position);
                    dismiss();
                }
            }
        });
        setupPopup(anchor);
        if (!isShowing()) {
            // getItems() is called a second time here, and its size sets the height estimate. For
            // example, with 100 px rows, 5 items and a 2000 px screen, the limit is 1800. An
            // anchor at y 1400 gives 1900, which is past the limit, so the list opens above at y
            // 1400 - 500 - 10 = 890.
            contentHeight = itemHeight * getItems().size();
            if (location[1] + contentHeight < 9 * screenHeight / 10) {
                showAsDropDown(anchor, 0, 10);
            } else {
                showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - contentHeight - 10);
            }
        } else {
            dismiss();
        }
    }

    private void setupPopup(View anchor) {
        anchor.getLocationOnScreen(location);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) anchor.getLayoutParams();
        // The popup takes the width declared in the anchor's layout params, not the anchor's
        // measured width.
        int width = params.width;
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);//获取焦点
        setOutsideTouchable(true);//设置可以触摸弹出框范围以外的区域
        update();
        setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Screens implement the choice under one of two names; the popup calls both.
     */
    public interface OnItemSelectListener {
        /**
         * Both methods have empty defaults, so an implementation can override just one of them.
         */
        default void onItemSelect(int position) {
        }

        default void onItemSelected(int position) {
        }
    }

    public abstract List<String> getItems();
}
