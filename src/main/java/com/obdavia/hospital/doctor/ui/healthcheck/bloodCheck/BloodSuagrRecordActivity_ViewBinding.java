/*
 * Binds the view fields of BloodSuagrRecordActivity from a layout by resource id and clears them
 * in unbind(). The state views are assigned by position: pd takes rs1, zc takes rs2 and pg takes
 * rs3, which is the order in which bindTotal() fills the low, normal and high counts. A missing id
 * or a view of the wrong type makes the constructor throw.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.bloodCheck;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.RecordStateView;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class BloodSuagrRecordActivity_ViewBinding implements Unbinder {
    private BloodSuagrRecordActivity target;

    public BloodSuagrRecordActivity_ViewBinding(BloodSuagrRecordActivity target) {
        // Searches the window's decor view, so it must run after setContentView(), as onCreate
        // does before ButterKnife.bind().
        this(target, target.getWindow().getDecorView());
    }

    public BloodSuagrRecordActivity_ViewBinding(BloodSuagrRecordActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.pd = Utils.findRequiredViewAsType(source, R.id.rs1, "field 'pd'", RecordStateView.class);
        target.zc = Utils.findRequiredViewAsType(source, R.id.rs2, "field 'zc'", RecordStateView.class);
        target.pg = Utils.findRequiredViewAsType(source, R.id.rs3, "field 'pg'", RecordStateView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    }

    @Override
    public void unbind() {
        BloodSuagrRecordActivity target = this.target;
        // A second unbind() throws because target was already nulled on the first call; fields
        // read after unbinding are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.pd = null;
        target.zc = null;
        target.pg = null;
        target.rv = null;
        target.srl = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tvDes = null;
    }
}
