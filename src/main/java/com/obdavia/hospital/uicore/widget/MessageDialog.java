/*
 * A dialog with only a title and a message, and no buttons, that shows itself as soon as it is
 * built. Callers set the texts afterwards through setTitleText and setInfoText, which turn null
 * into an empty string. The window is three quarters of the screen width.
 */
package com.obdavia.hospital.uicore.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obdavia.hospital.uicore.R;

public class MessageDialog extends Dialog {

    private TextView titleView;
    private TextView infoView;


    public MessageDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    private void initViews(Context context) {
        setContentView(R.layout.custom_dialog_nobtn_dialog);
        titleView = (TextView) findViewById(R.id.tv_title);
        infoView = (TextView) findViewById(R.id.tv_info);
        // Without buttons, a touch outside the dialog is one way for the user to close it.
        setCanceledOnTouchOutside(true);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        dialogWindow.setAttributes(lp);
        this.show();
    }


    /**
     * Null is turned into an empty string before it is set.
     */
    public void setTitleText(String title) {
        title = title == null ? "" : title;
        titleView.setText(title);
    }

    public void setInfoText(String info) {
        info = info == null ? "" : info;
        infoView.setText(info);
    }

}
