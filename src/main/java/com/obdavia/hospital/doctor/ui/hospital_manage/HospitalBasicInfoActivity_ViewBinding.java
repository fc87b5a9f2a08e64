/*
 * Binds the views of HospitalBasicInfoActivity's layout to the activity's fields. Clicks on the
 * save button, the address row and the two drop-down choosers all go to the activity's single
 * onViewClicked method. The constructor does every lookup at once, and unbind reverses it by
 * clearing the target's view fields and the four click listeners. unbind may run only once per
 * binding.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.DropChooseLayout;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

/**
 * Holds the target and each clickable view, so that unbind can detach exactly the listeners the
 * constructor attached.
 */
public class HospitalBasicInfoActivity_ViewBinding implements Unbinder {
    private HospitalBasicInfoActivity target;

    /**
     * These views are kept only so that unbind can remove their click listeners; the target's own
     * fields are nulled separately.
     */
    private View btnSaveView;
    private View zlAddressView;
    private View dcTypeView;
    private View dcGradeView;

    /**
     * Uses the window's decor view as the lookup root, so the activity must already have set its
     * content view, or the required lookups fail.
     */
    public HospitalBasicInfoActivity_ViewBinding(HospitalBasicInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HospitalBasicInfoActivity_ViewBinding(final HospitalBasicInfoActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent or the view has another type, and the
        // message names the field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", StateButton.class);
        btnSaveView = view;
        // The debouncing listener passes the clicked view through, so onViewClicked must tell the
        // four sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zl_address, "field 'zlAddress' and method 'onViewClicked'");
        target.zlAddress = Utils.castView(view, R.id.zl_address, "field 'zlAddress'", ZebraLayout.class);
        zlAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dc_type, "field 'dcType' and method 'onViewClicked'");
        target.dcType = Utils.castView(view, R.id.dc_type, "field 'dcType'", DropChooseLayout.class);
        dcTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The edit texts get no listener; the activity reads their text directly.
        target.etSubAddress = Utils.findRequiredViewAsType(source, R.id.et_sub_address, "field 'etSubAddress'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etMaster = Utils.findRequiredViewAsType(source, R.id.et_master, "field 'etMaster'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etFax = Utils.findRequiredViewAsType(source, R.id.et_fax, "field 'etFax'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dc_grade, "field 'dcGrade' and method 'onViewClicked'");
        target.dcGrade = Utils.castView(view, R.id.dc_grade, "field 'dcGrade'", DropChooseLayout.class);
        dcGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target and nulls the field before clearing anything, so a second unbind
        // throws instead of clearing again.
        HospitalBasicInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.btnSave = null;
        target.zlAddress = null;
        target.dcType = null;
        target.etSubAddress = null;
        target.etName = null;
        target.etMaster = null;
        target.etPhone = null;
        target.etFax = null;
        target.etEmail = null;
        target.dcGrade = null;

        // Listeners are removed as well as fields cleared, because each anonymous listener holds a
        // reference to the activity.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        zlAddressView.setOnClickListener(null);
        zlAddressView = null;
        dcTypeView.setOnClickListener(null);
        dcTypeView = null;
        dcGradeView.setOnClickListener(null);
        dcGradeView = null;
    }
}
