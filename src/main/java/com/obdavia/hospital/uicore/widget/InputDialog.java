/*
 * A dialog with a title, one text field and confirm and cancel buttons that shows itself as soon
 * as it is constructed. It hands the trimmed input to a listener. Subclasses give the title
 * through getTitleText() and may override getHintText(). Both are read in the constructor, before
 * any subclass field is set. Confirm closes the dialog first and then calls the listener, so the
 * callback runs after dismissal. Cancel only closes the dialog.
 */
package com.obdavia.hospital.uicore.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obdavia.hospital.uicore.R;

public abstract class InputDialog extends android.support.v7.app.AppCompatDialog implements View.OnClickListener {

    private OnInputListener listener;

    private TextView titleView;
    private TextView sureView;
    private TextView cancelView;
    private EditText inputView;

    public void setOnInputListener(OnInputListener onInputListener) {
        this.listener = onInputListener;
    }

    public InputDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public InputDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_input);
        titleView = (TextView) findViewById(R.id.tv_title);
        sureView = (TextView) findViewById(R.id.tv_sure);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        inputView = (EditText) findViewById(R.id.et_content);
        // A null or empty title falls back to the fixed default text.
        titleView.setText(TextUtils.isEmpty(getTitleText()) ? "标题" : getTitleText());
        inputView.setHint(getHintText());
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is three quarters of the screen width, e.g. 1080 px gives 810 px.
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        dialogWindow.setAttributes(lp);
        show();
    }

    protected String getHintText() {
        return "请输入";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_sure) {
            // The dialog closes on confirm even when no listener is set.
            dismiss();
            if (listener != null) {
                // Leading and trailing whitespace is removed; an empty field passes "" on
                // unchanged.
                listener.onInput(inputView.getText().toString().trim());
            }
        }
    }

    public interface OnInputListener {
        void onInput(String text);
    }

    public abstract String getTitleText();
}
