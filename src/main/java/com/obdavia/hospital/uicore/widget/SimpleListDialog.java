/*
 * Shows the subclass's strings as a list in a dialog three quarters of the screen wide and half as
 * tall, and reports the tapped row's position to a listener. init runs from the constructor: it
 * reads getListDatas once, binds the strings to an ArrayAdapter and shows the dialog. The
 * subclass's data must therefore be ready when the superclass constructor runs. Tapping outside
 * the dialog or pressing back cancels it.
 */
package com.obdavia.hospital.uicore.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obdavia.hospital.uicore.R;

import java.util.List;

public abstract class SimpleListDialog extends Dialog implements AdapterView.OnItemClickListener {

    private TextView mTitle;
    private ListView mListView;
    private OnListItemClickListener mOnItemClickListener;

    public SimpleListDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public SimpleListDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.dialog_simple_list);

        mTitle = (TextView) findViewById(R.id.tv_title);
        mListView = (ListView) findViewById(R.id.list);
        // ArrayAdapter places each string in the R.id.text view of the row layout.
        mListView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_dialog_simple_list, R.id.text, getListDatas()));
        mListView.setOnItemClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        p.width = d.widthPixels * 3 / 4;
        // A 1080x1920 screen gives an 810 by 960 dialog.
        p.height = d.heightPixels * 1 / 2;
        window.setAttributes(p);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        show();
    }

    public abstract List<String> getListDatas();

    /**
     * Overloads Dialog.setTitle with a String parameter; a null or empty title leaves the title
     * view unchanged.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
        }
    }

    public void setOnItemClickListener(OnListItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a listener, a tap neither reports a position nor dismisses the dialog.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position);
            dismiss();
        }
    }

    public interface OnListItemClickListener {
        public void onItemClick(int position);
    }
}
