/*
 * Binds OrderDetailActivity's views and wires its two buttons to onViewClicked. Each plain field
 * is looked up by id in the source view and cast to its declared type. Each button is found, cast
 * to StateButton, stored, and given a DebouncingOnClickListener that forwards the click to
 * target.onViewClicked. The button views are also kept in this class's own fields, so unbind can
 * still detach their listeners after it has cleared the target's fields.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

/**
 * 说明:订单详情
 */

public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    /**
     * Kept separately because unbind sets the activity's fields to null before it removes the
     * listeners.
     */
    private View viewSbDisagree;
    private View viewSbAgree;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.zlPatientName = Utils.findRequiredViewAsType(source, R.id.zl_patientName, "field 'zlPatientName'", ZebraLayout.class);
        target.zlSex = Utils.findRequiredViewAsType(source, R.id.zl_sex, "field 'zlSex'", ZebraLayout.class);
        target.zlAge = Utils.findRequiredViewAsType(source, R.id.zl_age, "field 'zlAge'", ZebraLayout.class);
        target.zlServiceTime = Utils.findRequiredViewAsType(source, R.id.zl_serviceTime, "field 'zlServiceTime'", ZebraLayout.class);
        target.zlComboName = Utils.findRequiredViewAsType(source, R.id.zl_comboName, "field 'zlComboName'", ZebraLayout.class);
        target.zlDes = Utils.findRequiredViewAsType(source, R.id.zl_des, "field 'zlDes'", ZebraLayout.class);
        target.zlIsTool = Utils.findRequiredViewAsType(source, R.id.zl_isTool, "field 'zlIsTool'", ZebraLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);

        // The error message names both the field and the method, because this one view serves both
        // bindings.
        View view = Utils.findRequiredView(source, R.id.sb_disagree, "field 'sbDisagree' and method 'onViewClicked'");
        target.sbDisagree = Utils.castView(
            view, R.id.sb_disagree, "field 'sbDisagree'", StateButton.class);
        viewSbDisagree = view;
        // DebouncingOnClickListener ignores clicks that arrive too close together, so quick
        // repeated taps do not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.sb_agree, "field 'sbAgree' and method 'onViewClicked'");
        target.sbAgree = Utils.castView(
            view, R.id.sb_agree, "field 'sbAgree'", StateButton.class);
        viewSbAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvAddress = null;
        target.zlPatientName = null;
        target.zlSex = null;
        target.zlAge = null;
        target.zlServiceTime = null;
        target.zlComboName = null;
        target.zlDes = null;
        target.zlIsTool = null;
        target.rv = null;
        target.sbDisagree = null;
        target.sbAgree = null;

        // Removing the listeners drops the views' references, held through the anonymous
        // listeners, to the activity.
        viewSbDisagree.setOnClickListener(null);
        viewSbDisagree = null;
        viewSbAgree.setOnClickListener(null);
        viewSbAgree = null;
    }
}
