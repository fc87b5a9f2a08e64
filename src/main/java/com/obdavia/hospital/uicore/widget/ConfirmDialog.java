/*
 * A modal dialog with a title, a message and two buttons, which builds its views and shows itself
 * as soon as it is constructed. Callers then set the texts and a listener on the dialog that is
 * already on screen. A tap on either button calls onCancle or onSure and then closes the dialog. A
 * touch outside the dialog does not close it.
 */
package com.obdavia.hospital.uicore.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obdavia.hospital.uicore.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private OnConfirmListener listener;

    private TextView titleView;
    private TextView infoView;
    private Button cancelButton;
    private Button sureButton;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        listener = onConfirmListener;
    }

    /**
     * Uses the shared CustomDialog theme.
     */
    public ConfirmDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    /**
     * show() runs at the end of this method, so setTitleText, setInfoText and the listener are
     * applied after the dialog is already visible.
     */
    private void initViews(Context context) {
        setContentView(R.layout.custom_dialog_layout);
        titleView = (TextView) findViewById(R.id.tv_title);
        infoView = (TextView) findViewById(R.id.tv_info);
        cancelButton = (Button) findViewById(R.id.bt_cancle);
        sureButton = (Button) findViewById(R.id.bt_sure);
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is three quarters of the screen width, e.g. 1080 px gives 810 px.
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        dialogWindow.setAttributes(lp);
        this.show();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, neither button does anything and the dialog stays open.
        if (listener != null) {
            int id = v.getId();
            if (id == R.id.bt_cancle) {
                listener.onCancle();
                dismiss();
            }
            if (id == R.id.bt_sure) {
                listener.onSure();
                dismiss();
            }
        }
    }

    public void setTitleText(String title) {
        // Null is turned into an empty string, so the view is cleared rather than handed null.
        title = title == null ? "" : title;
        titleView.setText(title);
    }

    public void setInfoText(String info) {
        info = info == null ? "" : info;
        infoView.setText(info);
    }

    public interface OnConfirmListener {
        void onSure();
        void onCancle();
    }
}
