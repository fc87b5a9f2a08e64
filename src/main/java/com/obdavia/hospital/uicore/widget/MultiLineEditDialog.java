/*
 * Shows a titled multi-line text dialog, three quarters of the screen wide, and passes trimmed,
 * validated text to a listener. The constructor inflates the layout, asks the subclass for the
 * title and hint, wires both buttons to onClick and shows the dialog at once. setListener must
 * therefore be called right after construction. On confirm, empty text just closes the dialog;
 * otherwise the subclass's validate decides whether the listener receives the text.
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

public abstract class MultiLineEditDialog extends Dialog implements View.OnClickListener {

    private OnConfirmListener listener;

    private Context context;
    private TextView sureView;
    private TextView cancelView;
    private TextView titleView;
    private EditText inputView;

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public MultiLineEditDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public MultiLineEditDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_simple_mutiline_edit);
        this.context = context;
        sureView = (TextView) findViewById(R.id.tv_sure);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        titleView = (TextView) findViewById(R.id.tv_title);
        inputView = (EditText) findViewById(R.id.et_info);

        // getTitle and getHint run while the superclass constructor is still executing, before any
        // subclass field initialisers, so their implementations must not read subclass fields.
        titleView.setText(getTitle());
        inputView.setHint(getHint());

        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // A 1080-pixel-wide screen gives an 810-pixel-wide dialog.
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
                // If no listener is set, non-empty text leaves the dialog open and nothing
                // happens.
                if (listener != null) {
                    if (validate(info)) {
                        sureView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        listener.onConfirm(info);
                    }
                    // The dialog closes whether or not validation passed, so rejected text is
                    // discarded.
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
