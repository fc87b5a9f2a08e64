/*
 * Update prompt with a title, a description, cancel and confirm buttons and a progress bar.
 * Building it inflates the layout, sizes the window to three quarters of the screen width and
 * shows it at once, so later setter calls change a dialog that is already visible. Button taps go
 * only to the registered UpdateDialogListener, and the dialog does not dismiss itself on either
 * button.
 */
package com.obdavia.hospital.doctor.update;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdavia.hospital.doctor.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    private TextView titleView;//标题
    private TextView infoView;//描述
    private Button cancelButton, sureButton;
    /**
     * Null until setListener is called, and taps before then are ignored.
     */
    private UpdateDialogListener listener;
    private ProgressBar progressBar;
    private int maxProgress;

    public void setListener(UpdateDialogListener listener) {
        this.listener = listener;
    }

    public UpdateDialog(@NonNull Context context) {
        this(context, R.style.CustomDialog);
    }

    public UpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // initView ends with show(), so constructing the dialog also displays it.
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dialog_update_app);
        titleView = (TextView) findViewById(R.id.tv_title);//标题
        infoView = (TextView) findViewById(R.id.tv_info);//描述
        cancelButton = (Button) findViewById(R.id.bt_cancle);//取消
        sureButton = (Button) findViewById(R.id.bt_sure);//确定
        progressBar = (ProgressBar) findViewById(R.id.pb);//进度条
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        // Blocks dismissal by outside touches only, because setCancelable is left unchanged.
        setCanceledOnTouchOutside(false);
        // 获取对话框所在的窗体
        Window dialogWindow = getWindow();
        // 获得窗体的属性
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // 获取屏幕信息
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, a screen 1080 pixels wide gives a dialog 810 pixels wide.
        params.width = dm.widthPixels * 3 / 4;
        dialogWindow.setAttributes(params);
        show();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        // The max and the progress passed to setProgress must use the same scale, such as byte
        // counts.
        progressBar.setMax(maxProgress);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void onClick(View v) {
        // With no listener a tap does nothing, and neither button closes the dialog here.
        if (listener != null) {
            int id = v.getId();
            if (id == R.id.bt_cancle) {
                listener.onCancel();
            }
            if (id == R.id.bt_sure) {
                listener.onConfirm();
            }
        }
    }

    /**
     * 设置取消按钮的内容
     *
     * @param text
     */
    public void setCancelText(String text) {
        cancelButton.setText(text);
    }

    /**
     * 设置标题的内容
     *
     * @param text
     */
    public void setTitleText(String text) {
        // Null is shown as empty text, while setCancelText passes its text straight through.
        titleView.setText(text == null ? "" : text);
    }

    /**
     * 设置描述的内容
     *
     * @param text
     */
    public void setInfoText(String text) {
        infoView.setText(text == null ? "" : text);
    }

    public interface UpdateDialogListener {
        void onCancel();

        void onConfirm();
    }
}
