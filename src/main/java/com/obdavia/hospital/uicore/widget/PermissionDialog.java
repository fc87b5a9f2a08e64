/*
 * A dialog about a permission, with cancel and settings buttons. It fills its title and body from
 * the subclass's getTitleText and getContentText and shows itself on construction. Taps are passed
 * to the listener's onCancel or onSetting. Neither button closes the dialog within this class.
 */
package com.obdavia.hospital.uicore.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obdavia.hospital.uicore.R;

public abstract class PermissionDialog extends Dialog implements View.OnClickListener {

    private OnPermissionListener listener;

    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView settingView;

    public void setOnPermissionListener(OnPermissionListener onPermissionListener) {
        listener = onPermissionListener;
    }

    public PermissionDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public PermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_permission);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        settingView = (TextView) findViewById(R.id.tv_setting);
        cancelView.setOnClickListener(this);
        settingView.setOnClickListener(this);
        // Both texts come from subclass methods called inside this constructor, before the
        // subclass's fields are set.
        titleView.setText(getTitleText());
        contentView.setText(getContentText());
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is three quarters of the screen width, e.g. 1080 px gives 810 px.
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        dialogWindow.setAttributes(lp);
        this.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With no listener set, both buttons do nothing.
        if (id == R.id.tv_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id.tv_setting) {
            if (listener != null) {
                listener.onSetting();
            }
        }
    }

    public interface OnPermissionListener {
        void onCancel();

        void onSetting();
    }

    public abstract String getTitleText();

    public abstract String getContentText();
}
