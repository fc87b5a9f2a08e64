/*
 * Shows a dialog with a title, an info text and two buttons, and reports which button was pressed
 * through its own OnClickListener interface. Construction inflates the layout, wires both buttons
 * to onClick, sizes the window and displays the dialog at once, so the setters change a dialog
 * that is already on screen.
 */
package com.obdavia.hospital.uicore.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obdavia.hospital.uicore.R;

public class ReferralDialog extends Dialog implements View.OnClickListener {

    private TextView mTitle, mInfo;
    private Button mHealth, mMedical;

    public interface OnClickListener {
        void onHealth();
        void onMedical();
    }

    private ReferralDialog.OnClickListener mOnclickListener;

    public void setOnClickListener(ReferralDialog.OnClickListener listener) {
        mOnclickListener = listener;
    }

    public ReferralDialog(Context context) {
        // Uses the CustomDialog style unless the caller supplies a theme.
        this(context, R.style.CustomDialog);
    }

    public ReferralDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.referral_dialog_layout);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mInfo = (TextView) findViewById(R.id.tv_info);
        mHealth = (Button) findViewById(R.id.bt_health);
        mMedical = (Button) findViewById(R.id.bt_medical);

        mHealth.setOnClickListener(this);
        mMedical.setOnClickListener(this);

        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The window is three quarters of the screen width, e.g. 810px on a 1080px-wide display.
        lp.width = metrics.widthPixels*3/4;
        window.setAttributes(lp);
        show();
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, button clicks do nothing and the dialog stays open.
        if (mOnclickListener != null) {
            int id = v.getId();
            if (id == R.id.bt_health) {
                mOnclickListener.onHealth();
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                this.dismiss();
            }
            if (id == R.id.bt_medical) {
                mOnclickListener.onMedical();
                this.dismiss();
            }
        }
    }

    public void setHealthUnable() {
        //自愈按钮颜色修改
        mHealth.setEnabled(false);
        // Besides disabling clicks, this replaces the button's background with a flat grey.
        mHealth.setBackgroundColor(Color.parseColor("#CBCCCC"));
    }

    public void setTitle(String title) {
        // Null becomes an empty string, so the text view never receives null.
        title = title != null ? title : "";
        mTitle.setText(title);
    }

    public void setContent(String content) {
        content = content != null ? content : "";
        mInfo.setText(content);
    }
}
