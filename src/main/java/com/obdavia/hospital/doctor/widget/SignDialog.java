/*
 * Shows a sign-in result dialog that appears as soon as it is constructed. It closes from the
 * close icon, a back press or a touch outside, and its text is filled only when showSignInfo is
 * called. When there is a next-day reward, it builds a sentence and colours the day count and the
 * reward amount red, placing the spans at offsets measured from fixed prefixes; otherwise it shows
 * a fixed make-up sign-in message.
 */
package com.obdavia.hospital.doctor.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.AppSign;
import com.obdavia.hospital.doctor.R;

public class SignDialog extends Dialog implements View.OnClickListener {

    private TextView countView, descView;

    private ImageView closeView;

    private Context context;

    public SignDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public SignDialog(Context context, int style) {
        super(context, style);
        setContentView(R.layout.dialog_sign);
        this.context = context;
        countView = (TextView) findViewById(R.id.tv_count);
        descView = (TextView) findViewById(R.id.tv_des);
        closeView = (ImageView) findViewById(R.id.iv_close);
        closeView.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The dialog is already visible when the constructor returns, so callers only need to fill
        // it with showSignInfo afterwards.
        show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close)
            dismiss();
    }

    public void showSignInfo(AppSign signInfo) {
        countView.setText(signInfo.currentDXcoin);
        // An empty or null next-day reward selects the plain make-up sign-in text and skips all
        // span work.
        if (TextUtils.isEmpty(signInfo.tomorrowDXcoin))
            descView.setText("您已成功补签,继续保持呦!");
        else {
            String content = String.format("已经连续签到%1$s天,明天签到奖励%2$s大兴币,记得来哦", signInfo.continuousDays, signInfo.tomorrowDXcoin);
            String daysContent = String.format("已经连续签到%1$s天,明天签到奖励", signInfo.continuousDays);
            SpannableString spannableString = new SpannableString(content);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#EC6A6A"));
            int daysLength = signInfo.continuousDays.length();
            // 6 is the length of the fixed prefix 已经连续签到 ahead of the day count; with
            // continuousDays "12" the red span covers offsets 6 to 8.
            spannableString.setSpan(foregroundColorSpan, 6, 6 + daysLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            // 同一个 span 对象再次 setSpan 会被移走，所以奖励部分用新的 span
            ForegroundColorSpan moneyColorSpan = new ForegroundColorSpan(Color.parseColor("#EC6A6A"));
            // The reward starts right after the text of daysContent; with "12" days that prefix is
            // 16 characters, so a reward of "5" is coloured over offsets 16 to 17.
            int startLength = daysContent.length();
            int moneyLength = signInfo.tomorrowDXcoin.length();
            spannableString.setSpan(moneyColorSpan, startLength, startLength + moneyLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            descView.setText(spannableString);
        }
    }
}
