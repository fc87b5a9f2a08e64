package com.obdavia.hospital.uicore.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.uicore.R;

/**
 * One shared loading dialog. Each show() closes any previous one before building a new one, so
 * dismiss() reaches the only one open.
 */
public class LoadingDialog2 {

    private static Dialog dialog;

    public static void show(Activity activity, String msg, boolean isCancle) {
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_layout, null);
        TextView message = (TextView) v.findViewById(R.id.id_tv_loading_dialog_text);
        message.setText(msg);

        dismiss();
        dialog = new Dialog(activity, R.style.loading_dialog_style);
        dialog.setCancelable(isCancle);
        dialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.show();

    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            // cancel() also runs any cancel listener before closing.
            dialog.cancel();
        }
    }
}
