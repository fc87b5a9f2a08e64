package com.obdavia.hospital.doctor.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melvarex.base.net.RxHelper;
import com.melvarex.base.util.SerializableCache;
import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.entry.FunctionBean;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.NumBadgeBean;
import com.obdavia.hospital.doctor.utils.BadgeManager;

import io.reactivex.functions.Consumer;

/**
 * The badge over a function icon: badgeType "1" is a red dot, "2" the unread count that the
 * function's readNumBadgeAction answers, "4" the function's textContent. BadgeManager's remind
 * rules decide whether it shows.
 */
public class BadgeLayout extends FrameLayout {

    private final TextView badgeView;

    // the function whose count is being fetched, so a late answer for a recycled row is dropped
    private FunctionBean current;

    public BadgeLayout(Context context) {
        this(context, null);
    }

    public BadgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgeView = new TextView(context);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeView.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(1000);
        badgeView.setBackground(background);
        badgeView.setVisibility(GONE);
        addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }

    /**
     * @param isMenu     a menu entry (keyed by menu_sequence) rather than a widget
     * @param itemWidth  the width of the cell, which this layout already spans
     * @param dotSize    the diameter of the dot and the least height of a count or text
     * @param rightSpace the space between the badge and the right edge of the cell
     */
    public void setBadgeData(HospitalRepository repository, RxHelper rxHelper, SerializableCache cache,
                             boolean isMenu, int itemWidth, int dotSize, int rightSpace,
                             final FunctionBean bean) {
        current = bean;
        badgeView.setVisibility(GONE);
        LayoutParams lp = (LayoutParams) badgeView.getLayoutParams();
        lp.rightMargin = rightSpace;
        badgeView.setMinHeight(dotSize);
        badgeView.setMinWidth(dotSize);
        if (bean == null || TextUtils.isEmpty(bean.badgeType)
                || !BadgeManager.getInstance().shouldShowBadge(bean)) {
            return;
        }
        switch (bean.badgeType) {
            case "1":
                lp.width = dotSize;
                lp.height = dotSize;
                showBadge("");
                break;
            case "2":
                lp.width = LayoutParams.WRAP_CONTENT;
                lp.height = LayoutParams.WRAP_CONTENT;
                LoginInfo loginInfo = cache.get(LoginInfo.class);
                if (TextUtils.isEmpty(bean.readNumBadgeAction) || loginInfo == null) {
                    break;
                }
                repository.getNumBadge(bean.readNumBadgeAction, loginInfo.doctorId, "1", loginInfo.hospitalId)
                        .subscribe(new Consumer<NumBadgeBean>() {
                            @Override
                            public void accept(NumBadgeBean numBadge) {
                                if (current == bean && numBadge.num != null && !"0".equals(numBadge.num)) {
                                    showBadge(numBadge.num);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // no count: no badge
                            }
                        });
                break;
            case "4":
                lp.width = LayoutParams.WRAP_CONTENT;
                lp.height = LayoutParams.WRAP_CONTENT;
                if (!TextUtils.isEmpty(bean.textContent)) {
                    showBadge(bean.textContent);
                }
                break;
            default:
                break;
        }
    }

    private void showBadge(String text) {
        badgeView.setText(text);
        badgeView.setPadding(text.isEmpty() ? 0 : 8, 0, text.isEmpty() ? 0 : 8, 0);
        badgeView.setVisibility(View.VISIBLE);
        requestLayout();
    }
}
