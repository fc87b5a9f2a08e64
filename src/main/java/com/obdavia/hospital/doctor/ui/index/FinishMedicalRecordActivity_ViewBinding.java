/*
 * Wires the medical-record form of FinishMedicalRecordActivity to its layout. The constructor
 * looks up each required view by id, casts it, and stores it in the activity's fields. Five
 * clickable views also get debounced click listeners that all call the activity's single
 * onViewClicked(View) handler, and the same five views are kept in this object's own fields so
 * unbind() can detach those listeners. unbind() may run once; after it the activity's view fields
 * are null, and a second call throws IllegalStateException.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.DropChooseLayout;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class FinishMedicalRecordActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind() sets this to null, and that null is also how a
     * second unbind is detected.
     */
    private FinishMedicalRecordActivity target;

    /**
     * These five views are held only so unbind() can remove the click listeners attached in the
     * constructor; the activity gets its own typed references separately.
     */
    private View zlConsultationDateView;
    private View zlDiseaseDateView;
    private View imgAddView;
    private View dcSexView;
    private View dcConsultView;

    public FinishMedicalRecordActivity_ViewBinding(FinishMedicalRecordActivity target) {
        // Uses the window's decor view as the search root, so every bound id must already be in
        // the activity's content, meaning this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public FinishMedicalRecordActivity_ViewBinding(final FinishMedicalRecordActivity target, View source) {
        this.target = target;

        // The quoted text names the field, and for clickable views the handler, and ButterKnife
        // puts it in the exception message when the id is absent or the view has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        View view;
        // Clickable views are fetched as a plain View first so one reference serves the typed
        // activity field, the listener, and the field kept for unbind.
        view = Utils.findRequiredView(source, R.id.zl_consultationDate, "field 'zlConsultationDate' and method 'onViewClicked'");
        target.zlConsultationDate = Utils.castView(view, R.id.zl_consultationDate, "field 'zlConsultationDate'", ZebraLayout.class);
        zlConsultationDateView = view;
        // Debounced so rapid repeat taps do not each reach the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same handler, and the activity tells the views apart
                // by v.getId().
                target.onViewClicked(v);
            }
        });
        // Plain input fields get no listener; the activity reads their text itself.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etOccupation = Utils.findRequiredViewAsType(source, R.id.et_occupation, "field 'etOccupation'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etDiseaseName = Utils.findRequiredViewAsType(source, R.id.et_diseaseName, "field 'etDiseaseName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.zl_diseaseDate, "field 'zlDiseaseDate' and method 'onViewClicked'");
        target.zlDiseaseDate = Utils.castView(view, R.id.zl_diseaseDate, "field 'zlDiseaseDate'", ZebraLayout.class);
        zlDiseaseDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etMonitor = Utils.findRequiredViewAsType(source, R.id.et_monitor, "field 'etMonitor'", EditText.class);
        target.etMonitorMobile = Utils.findRequiredViewAsType(source, R.id.et_monitorMobile, "field 'etMonitorMobile'", EditText.class);
        target.etSymptoms = Utils.findRequiredViewAsType(source, R.id.et_symptoms, "field 'etSymptoms'", EditText.class);
        target.etPrimaryDiagnosis = Utils.findRequiredViewAsType(source, R.id.et_primaryDiagnosis, "field 'etPrimaryDiagnosis'", EditText.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
        target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
        imgAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etDiagnosisTreatment = Utils.findRequiredViewAsType(source, R.id.et_diagnosisTreatment, "field 'etDiagnosisTreatment'", EditText.class);
        target.etDiagnosisPlan = Utils.findRequiredViewAsType(source, R.id.et_diagnosisPlan, "field 'etDiagnosisPlan'", EditText.class);
        target.etSummary = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'etSummary'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dc_sex, "field 'dcSex' and method 'onViewClicked'");
        target.dcSex = Utils.castView(view, R.id.dc_sex, "field 'dcSex'", DropChooseLayout.class);
        dcSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dc_consult, "field 'dcConsult' and method 'onViewClicked'");
        target.dcConsult = Utils.castView(view, R.id.dc_consult, "field 'dcConsult'", DropChooseLayout.class);
        dcConsultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FinishMedicalRecordActivity target = this.target;
        // Reading target into a local before the check lets the field be nulled at once while the
        // local is still used to clear the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so activity code that still touches them
        // after unbinding sees null.
        target.titleBar = null;
        target.zlConsultationDate = null;
        target.etName = null;
        target.etAge = null;
        target.etAddress = null;
        target.etOccupation = null;
        target.etMobile = null;
        target.etDiseaseName = null;
        target.zlDiseaseDate = null;
        target.etMonitor = null;
        target.etMonitorMobile = null;
        target.etSymptoms = null;
        target.etPrimaryDiagnosis = null;
        target.rv = null;
        target.imgAdd = null;
        target.etDiagnosisTreatment = null;
        target.etDiagnosisPlan = null;
        target.etSummary = null;
        target.dcSex = null;
        target.dcConsult = null;

        // Each anonymous listener captures target, so removing the listeners stops the views from
        // keeping the activity reachable.
        zlConsultationDateView.setOnClickListener(null);
        zlConsultationDateView = null;
        zlDiseaseDateView.setOnClickListener(null);
        zlDiseaseDateView = null;
        imgAddView.setOnClickListener(null);
        imgAddView = null;
        dcSexView.setOnClickListener(null);
        dcSexView = null;
        dcConsultView.setOnClickListener(null);
        dcConsultView = null;
    }
}
