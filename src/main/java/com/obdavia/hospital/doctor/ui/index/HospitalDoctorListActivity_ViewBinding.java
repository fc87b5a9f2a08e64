/*
 * Binds the doctor-list activity's title bar and recycler view to its fields by looking them up in
 * a view tree, and clears those fields on unbind. Each binding instance can be unbound only once;
 * a second unbind throws.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class HospitalDoctorListActivity_ViewBinding implements Unbinder {
    private HospitalDoctorListActivity activity;

    public HospitalDoctorListActivity_ViewBinding(HospitalDoctorListActivity activity) {
        // Uses the window's decor view as the search root, so the lookup covers the whole activity
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    public HospitalDoctorListActivity_ViewBinding(HospitalDoctorListActivity activity, View source) {
        this.activity = activity;
        activity.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        activity.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    }

    @Override
    public void unbind() {
        HospitalDoctorListActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        activity.titleBar = null;
        activity.rv = null;
    }
}
