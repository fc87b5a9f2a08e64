/*
 * A dialog that lists the strings from getItems() with a MultiChoiceAdapter and returns the ones
 * the user ticked. The list is built in the constructor, which then shows the dialog. A subclass's
 * getItems() therefore runs before the subclass's own fields are set. Confirm sends the adapter's
 * selected items to the listener under both callback names and then closes the dialog. Cancel only
 * closes it.
 */
package com.obdavia.hospital.uicore.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obdavia.hospital.uicore.R;
import com.obdavia.hospital.uicore.image.MultiChoiceAdapter;

import java.util.List;

public abstract class MultiChoiceDialog extends Dialog implements View.OnClickListener {

    private OnChoiceListener listener;

    private TextView titleView;
    private TextView sureView;
    private TextView cancelView;
    /**
     * Shown with a vertical LinearLayoutManager set in initViews.
     */
    private ZRecyclerView listView;
    private MultiChoiceAdapter adapter;

    public MultiChoiceDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public MultiChoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    private void initViews(Context context) {
        setContentView(R.layout.dialog_muti_choice_list);
        sureView = (TextView) findViewById(R.id.tv_sure);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        titleView = (TextView) findViewById(R.id.tv_title);
        listView = (ZRecyclerView) findViewById(R.id.rv);
        listView.setLayoutManager(new LinearLayoutManager(context));
        // getItems() is read once here, when the dialog is built.
        adapter = new MultiChoiceAdapter(getItems(), context);
        listView.setAdapter(adapter);
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        dialogWindow.setAttributes(lp);
        this.show();
    }

    /**
     * Unlike the other dialogs, this one passes null straight to the view.
     */
    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setOnChoiceListener(OnChoiceListener onChoiceListener) {
        this.listener = onChoiceListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        }
        if (id == R.id.tv_sure) {
            // With no listener set, confirm leaves the dialog open.
            if (listener != null) {
                // getSelectedItems() is called separately for each callback.
                listener.onChoice(adapter.getSelectedItems());
                listener.onItemsChosen(adapter.getSelectedItems());
                dismiss();
            }
        }
    }

    /**
     * Screens implement the choice under one of two names; the dialog calls both.
     */
    public interface OnChoiceListener {
        /**
         * Both methods have empty defaults, so an implementation can override just one of them.
         */
        default void onChoice(List<String> selectedItems) {
        }

        default void onItemsChosen(List<String> selectedItems) {
        }
    }

    public abstract List<String> getItems();
}
