/*
 * Connects AddConsultRecordActivity's annotated fields to views in its layout and sends their
 * clicks to its onViewClicked. The constructor finds each view by id under the source view, fails
 * if a required view is missing or has the wrong type, and assigns it to the activity field. Six
 * clickable views also get a debouncing click listener and are kept in private fields, so unbind
 * can remove those listeners and clear every reference. A binding can be unbound only once.
 */
package com.obdavia.hospital.doctor.ui.index;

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

public class AddConsultRecordActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private AddConsultRecordActivity target;

    public AddConsultRecordActivity_ViewBinding(AddConsultRecordActivity target) {
        // Searches from the window's decor view, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public AddConsultRecordActivity_ViewBinding(AddConsultRecordActivity target, View source) {
        this.target = target;

        // Shared temporary: each clickable lookup assigns to view inside the castView call, and
        // that same object is then stored and given a listener.
        View view;
        // The description names both the field and the method, so a failed lookup reports which
        // binding needed the view.
        target.btnSave = Utils.castView(view = Utils.findRequiredView
                        (source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'"),
                R.id.btn_save, "field 'btnSave'", StateButton.class);
        saveView = view;
        // Debouncing drops rapid repeat taps. Each click passes the clicked view, and
        // onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnFinish = Utils.castView(view = Utils.findRequiredView
                        (source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'"),
                R.id.btn_finish, "field 'btnFinish'", StateButton.class);
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.zlConsultationDate = Utils.castView(view = Utils.findRequiredView
                (source, R.id.zl_consultationDate, "field 'zlConsultationDate' and " +
                        "method 'onViewClicked'"), R.id.zl_consultationDate,
                "field 'zlConsultationDate'", ZebraLayout.class);
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.zlDiseaseDate = Utils.castView(view = Utils.findRequiredView
                        (source, R.id.zl_diseaseDate, "field 'zlDiseaseDate' and method 'onViewClicked'"),
                R.id.zl_diseaseDate, "field 'zlDiseaseDate'", ZebraLayout.class);
        diseaseDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views take no clicks, so only the field is assigned.
        target.titleBar = Utils.findRequiredViewAsType
                (source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.etName = Utils.findRequiredViewAsType
                (source, R.id.et_name, "field 'etName'", EditText.class);
        target.etAge = Utils.findRequiredViewAsType
                (source, R.id.et_age, "field 'etAge'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType
                (source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etOccupation = Utils.findRequiredViewAsType
                (source, R.id.et_occupation, "field 'etOccupation'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType
                (source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etDiseaseName = Utils.findRequiredViewAsType
                (source, R.id.et_diseaseName, "field 'etDiseaseName'", EditText.class);
        target.dcSex = Utils.castView(view = Utils.findRequiredView
                        (source, R.id.dc_sex, "field 'dcSex' and method 'onViewClicked'"),
                R.id.dc_sex, "field 'dcSex'", DropChooseLayout.class);
        sexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dcConsult = Utils.castView(view = Utils.findRequiredView
                        (source, R.id.dc_consult, "field 'dcConsult' and method 'onViewClicked'"),
                R.id.dc_consult, "field 'dcConsult'", DropChooseLayout.class);
        consultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddConsultRecordActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing the fields drops the activity's references to its views.
        target.btnSave = null;
        target.btnFinish = null;
        target.zlConsultationDate = null;
        target.zlDiseaseDate = null;
        target.titleBar = null;
        target.etName = null;
        target.etAge = null;
        target.etAddress = null;
        target.etOccupation = null;
        target.etMobile = null;
        target.etDiseaseName = null;
        target.dcSex = null;
        target.dcConsult = null;


        // Listeners are removed before the stored views are nulled, because these fields are the
        // only way this class can reach those views.
        saveView.setOnClickListener(null);
        saveView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        dateView.setOnClickListener(null);
        dateView = null;
        diseaseDateView.setOnClickListener(null);
        diseaseDateView = null;
        sexView.setOnClickListener(null);
        sexView = null;
        consultView.setOnClickListener(null);
        consultView = null;
    }

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View saveView;
    private View finishView;
    private View dateView;
    private View diseaseDateView;
    private View sexView;
    private View consultView;
}
