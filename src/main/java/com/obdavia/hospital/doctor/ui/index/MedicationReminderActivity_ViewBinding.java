/*
 * Connects fields of MedicationReminderActivity to views in its layout and sends clicks on seven
 * views to onViewClicked(View), which switches on the clicked view's id. Each clickable view is
 * kept in its own field only so unbind can detach its listener. The one-argument constructor
 * searches the window's decor view. unbind clears target first and throws on a second call.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class MedicationReminderActivity_ViewBinding implements Unbinder {
    private MedicationReminderActivity target;

    private View zlPatientView;
    private View tvAddDrugView;
    private View tvTimeView;
    private View zlWeeklyCustomView;
    private View tvStartTimeView;
    private View tvEndTimeView;
    private View timeIntervalLinearView;

    public MedicationReminderActivity_ViewBinding(MedicationReminderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required. The description strings name the field and method that depend on
     * the view, for use in the error raised when the view is missing.
     */
    public MedicationReminderActivity_ViewBinding(final MedicationReminderActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        // Clickable views take three steps: one lookup as a View, a cast into the activity's
        // field, and a kept reference plus listener.
        view = Utils.findRequiredView(source, R.id.zl_patient, "field 'zlPatient' and method 'onViewClicked'");
        target.zlPatient = Utils.castView(view, R.id.zl_patient, "field 'zlPatient'", ZebraLayout.class);
        zlPatientView = view;
        // The debouncing listener ignores a click that comes right after another, so a quick
        // double tap does not open a dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvDrug = Utils.findRequiredViewAsType(source, R.id.rv_drug, "field 'rvDrug'", ZRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_drug, "field 'tvAddDrug' and method 'onViewClicked'");
        target.tvAddDrug = Utils.castView(view, R.id.tv_add_drug, "field 'tvAddDrug'", TextView.class);
        tvAddDrugView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", ZRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.cbEveryDay = Utils.findRequiredViewAsType(source, R.id.cb_every_day, "field 'cbEveryDay'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.zl_weekly_custom, "field 'zlWeeklyCustom' and method 'onViewClicked'");
        target.zlWeeklyCustom = Utils.castView(view, R.id.zl_weekly_custom, "field 'zlWeeklyCustom'", ZebraLayout.class);
        zlWeeklyCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTimeInterval = Utils.findRequiredViewAsType(source, R.id.tv_time_interval, "field 'tvTimeInterval'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // time_interval_linear has no matching field in the activity, so only its kept reference
        // and click listener are set.
        view = Utils.findRequiredView(source, R.id.time_interval_linear, "method 'onViewClicked'");
        timeIntervalLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MedicationReminderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so any later call reaches the throw
        // above.
        this.target = null;

        // Clearing the activity's fields stops it from holding views after unbinding.
        target.titleBar = null;
        target.zlPatient = null;
        target.rvDrug = null;
        target.tvAddDrug = null;
        target.rvTime = null;
        target.tvTime = null;
        target.cbEveryDay = null;
        target.zlWeeklyCustom = null;
        target.tvTimeInterval = null;
        target.tvStartTime = null;
        target.tvEndTime = null;

        // Each kept view loses its listener before its reference is dropped, so a late click
        // cannot reach the activity.
        zlPatientView.setOnClickListener(null);
        zlPatientView = null;
        tvAddDrugView.setOnClickListener(null);
        tvAddDrugView = null;
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        zlWeeklyCustomView.setOnClickListener(null);
        zlWeeklyCustomView = null;
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        timeIntervalLinearView.setOnClickListener(null);
        timeIntervalLinearView = null;
    }
}
