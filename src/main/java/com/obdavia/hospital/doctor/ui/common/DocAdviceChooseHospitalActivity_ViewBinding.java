/*
 * Finds the seven @BindView views of DocAdviceChooseHospitalActivity by id under a root view and
 * assigns them to the activity's fields, then sets them to null on unbind. The single-argument
 * constructor takes the window's decor view as the root, so the lookups succeed only once the
 * layout has been set. Each lookup is required: a missing id or a view of another type fails at
 * bind time, and the quoted field name shows which one. unbind first drops its reference to the
 * activity, so a second call throws IllegalStateException.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.SideBar;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class DocAdviceChooseHospitalActivity_ViewBinding implements Unbinder {
    private DocAdviceChooseHospitalActivity activity;


    public DocAdviceChooseHospitalActivity_ViewBinding(DocAdviceChooseHospitalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DocAdviceChooseHospitalActivity_ViewBinding(DocAdviceChooseHospitalActivity target, View source) {
        this.activity = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", TextView.class);
        target.rlWrapper = Utils.findRequiredViewAsType(source, R.id.rl_wrapper, "field 'rlWrapper'", RelativeLayout.class);
        target.elv = Utils.findRequiredViewAsType(source, R.id.elv, "field 'elv'", ExpandableListView.class);
        target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SideBar.class);
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    }

    @Override
    public void unbind() {
        DocAdviceChooseHospitalActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        target.titleBar = null;
        target.ivSearch = null;
        target.etInfo = null;
        target.rlWrapper = null;
        target.elv = null;
        target.sb = null;
        target.tvShow = null;
    }
}
