package com.obdavia.hospital.doctor.ui.me;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.doctor.R;
import com.melvarex.base.util.SerializableCache;

/**
 * Frame of a pedometer statistics page: a period header with left and right arrows, the average
 * steps, distance and calories, and the views the subclass creates for its period above the
 * tips.
 */
public abstract class PedometerBaseFragment extends BaseFragment {

    protected LayoutInflater inflater;
    protected SerializableCache cacheStore;
    protected Dialog loadingDialog;
    protected View leftArrow;
    protected View rightArrow;
    protected TextView dateText;
    protected TextView stepsText;
    protected TextView distanceText;
    protected TextView kcalText;

    /** The content of the period, such as its list of step counts. */
    public abstract View createTopView();

    /** Content under the top view, or null for none. */
    public abstract View createBottomView();

    public abstract View createTipsView();

    /** The period type sent with the request. */
    public abstract int getPeriodType();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View root = inflater.inflate(R.layout.fragment_pedometer_base, container, false);
        leftArrow = root.findViewById(R.id.iv_left);
        rightArrow = root.findViewById(R.id.iv_right);
        dateText = (TextView) root.findViewById(R.id.tv_date);
        stepsText = (TextView) root.findViewById(R.id.tv_steps);
        distanceText = (TextView) root.findViewById(R.id.tv_distance);
        kcalText = (TextView) root.findViewById(R.id.tv_kcal);
        LinearLayout content = (LinearLayout) root.findViewById(R.id.ll_content);
        View[] parts = {createTopView(), createBottomView(), createTipsView()};
        for (View part : parts) {
            if (part != null) {
                content.addView(part, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        return root;
    }

    /**
     * The injected cache and the loading dialog are ready once this returns, so subclasses load
     * after calling it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cacheStore = cacheUtils;
        View dialogView = inflater.inflate(R.layout.dialog_layout, null);
        ((TextView) dialogView.findViewById(R.id.id_tv_loading_dialog_text))
                .setText("加载中");
        loadingDialog = new Dialog(activity, R.style.loading_dialog_style);
        loadingDialog.setContentView(dialogView);
    }
}
