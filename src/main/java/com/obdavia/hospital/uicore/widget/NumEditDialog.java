/*
 * Shows a titled text-entry dialog from the num-edit layout, three quarters of the screen wide,
 * and hands trimmed text that passes the subclass's validate to a listener. The constructor builds
 * the views, fills title and hint from the subclass, routes both buttons to onClick and shows
 * itself immediately. setListener has to follow construction before the user taps confirm. Blank
 * input closes the dialog without any callback.
 */
package com.obdavia.hospital.uicore.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obdavia.hospital.uicore.R;

public abstract class NumEditDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView sureView;
    private TextView cancelView;
    private TextView titleView;
    private EditText inputView;

    private OnConfirmListener listener;

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public NumEditDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public NumEditDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_simple_num_edit);
        this.context = context;

        sureView = (TextView) findViewById(R.id.tv_sure);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        titleView = (TextView) findViewById(R.id.tv_title);
        inputView = (EditText) findViewById(R.id.et_info);

        // These abstract calls happen inside the superclass constructor, before subclass fields
        // are initialised, so overrides should return values that do not depend on those fields.
        titleView.setText(getTitle());
        inputView.setHint(getHint());

        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Integer arithmetic: 1080 pixels wide yields 810, and 1081 yields 810 as well.
        p.width = d.widthPixels * 3 / 4;
        window.setAttributes(p);

        show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel)
            dismiss();
        if (id == R.id.tv_sure) {
            String info = inputView.getText().toString().trim();
            if (info.equals("")) {
                dismiss();
            } else {
                // With a null listener, confirming non-empty text does nothing and the dialog
                // stays up.
                if (listener != null) {
                    if (validate(info)) {
                        sureView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        listener.onConfirm(info);
                    }
                    // Reached after both passing and failing validation, so invalid input closes
                    // the dialog silently.
                    dismiss();
                }
            }
        }
    }

    public String getHint() {
        return "";
    }

    public abstract boolean validate(String info);

    public abstract String getTitle();

    public interface OnConfirmListener {
        void onConfirm(String info);
    }
}
