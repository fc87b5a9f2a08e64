/*
 * Shows a titled single-entry edit dialog, three quarters of the screen wide, and delivers trimmed
 * text to a listener once the subclass's validate accepts it. Construction inflates the layout,
 * takes the title and hint from the subclass, hooks both buttons to onClick and displays the
 * dialog right away. The listener must be set straight after construction. Confirming blank text
 * only closes the dialog.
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

public abstract class SimpleEditDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView sureView;
    private TextView cancelView;
    private TextView titleView;
    private EditText inputView;

    private OnConfirmListener listener;

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public SimpleEditDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public SimpleEditDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_simple_edit);

        this.context = context;
        sureView = (TextView) findViewById(R.id.tv_sure);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        titleView = (TextView) findViewById(R.id.tv_title);
        inputView = (EditText) findViewById(R.id.et_info);

        // Subclass overrides run here, during the superclass constructor and ahead of subclass
        // field initialisation, so they must not rely on subclass state.
        titleView.setText(getTitle());
        inputView.setHint(getHint());

        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Three quarters of the width with integer division, for example 720 pixels becomes 540.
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
                // No listener means confirming non-empty text is ignored and the dialog remains
                // open.
                if (listener != null) {
                    if (validate(info)) {
                        sureView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        listener.onConfirm(info);
                    }
                    // Dismisses after any validation result, so text that fails validate is
                    // dropped without a callback.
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
