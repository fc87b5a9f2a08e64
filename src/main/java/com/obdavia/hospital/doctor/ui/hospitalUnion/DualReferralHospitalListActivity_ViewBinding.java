/*
 * Connects DualReferralHospitalListActivity to its layout. The constructor looks up the title bar
 * and the expandable list by id under the given root view, which is the window's decor view by
 * default, and assigns them to the activity's fields. unbind clears those fields again.
 */
package com.obdavia.hospital.doctor.ui.hospitalUnion;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

import butterknife.internal.Utils;

public class DualReferralHospitalListActivity_ViewBinding implements Unbinder {
    private DualReferralHospitalListActivity target;

    public DualReferralHospitalListActivity_ViewBinding(DualReferralHospitalListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DualReferralHospitalListActivity_ViewBinding(DualReferralHospitalListActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.exlv = Utils.findRequiredViewAsType(source, R.id.exlv, "field 'exlv'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        DualReferralHospitalListActivity target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.exlv = null;
    }
}
