/*
 * A dialog for entering a price that is built and shown on construction, with the subclass's title
 * and an optional hint. On confirm, the trimmed text is checked by the subclass's isValidPrice.
 * Only a valid value reaches the listener, and the dialog closes either way. Empty input and
 * cancel simply close the dialog.
 */
package com.obdavia.hospital.uicore.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obdavia.hospital.uicore.R;

public abstract class PriceInputDialog extends Dialog implements View.OnClickListener {

    private OnPriceInputListener listener;
    /**
     * Kept to resolve the colour resource in onClick.
     */
    private Context context;

    private TextView titleView;
    private TextView sureView;
    private TextView cancelView;
    private EditText inputView;

    public void setOnPriceInputListener(OnPriceInputListener onInputListener) {
        this.listener = onInputListener;
    }

    public PriceInputDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public PriceInputDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_price);
        this.context = context;
        sureView = (TextView) findViewById(R.id.tv_sure);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        titleView = (TextView) findViewById(R.id.tv_title);
        inputView = (EditText) findViewById(R.id.et_info);
        titleView.setText(getTitleText());
        inputView.setHint(getHintText());
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        dialogWindow.setAttributes(lp);
        this.show();
    }

    /**
     * Empty by default; subclasses may override it, and it is read in the constructor.
     */
    public String getHintText() {
        return "";
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        }
        if (id == R.id.tv_sure) {
            String input = inputView.getText().toString().trim();
            // Empty input closes the dialog without validation or a callback.
            if (input.equals("")) {
                dismiss();
            } else {
                // With no listener set, non-empty input leaves the dialog open.
                if (listener != null) {
                    // Invalid input closes the dialog without notifying anyone. The button
                    // recolour happens just before dismissal.
                    if (isValidPrice(input)) {
                        sureView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        listener.onPriceInput(input);
                    }
                    dismiss();
                }
            }
        }
    }

    public interface OnPriceInputListener {
        void onPriceInput(String inputText);
    }

    public abstract String getTitleText();

    /**
     * Receives the trimmed, non-empty text.
     */
    public abstract boolean isValidPrice(String input);
}
