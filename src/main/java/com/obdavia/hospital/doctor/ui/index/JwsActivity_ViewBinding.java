/*
 * Binds JwsActivity's nine view fields to views in its layout and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set when it runs, as onCreate does before ButterKnife.bind. The two-argument
 * constructor looks each view up by id and casts it, failing if any view is missing or has another
 * type. unbind drops the target reference first and then nulls every field.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.DropChooseLayout;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class JwsActivity_ViewBinding implements Unbinder {
    private JwsActivity target;

    public JwsActivity_ViewBinding(JwsActivity target) {
        // Delegates with the decor view, which holds the whole content hierarchy of the activity.
        this(target, target.getWindow().getDecorView());
    }

    public JwsActivity_ViewBinding(JwsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.dcSs = Utils.findRequiredViewAsType(source, R.id.dc_ss, "field 'dcSs'", DropChooseLayout.class);
        target.dcWs = Utils.findRequiredViewAsType(source, R.id.dc_ws, "field 'dcWs'", DropChooseLayout.class);
        target.dcJzbs = Utils.findRequiredViewAsType(source, R.id.dc_jzbs, "field 'dcJzbs'", DropChooseLayout.class);
        target.dcZyb = Utils.findRequiredViewAsType(source, R.id.dc_zyb, "field 'dcZyb'", DropChooseLayout.class);
        target.etBlood = Utils.findRequiredViewAsType(source, R.id.et_blood, "field 'etBlood'", EditText.class);
        target.etJbs = Utils.findRequiredViewAsType(source, R.id.et_jbs, "field 'etJbs'", EditText.class);
        target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
        target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        JwsActivity target = this.target;
        // target is nulled right after this check, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.dcSs = null;
        target.dcWs = null;
        target.dcJzbs = null;
        target.dcZyb = null;
        target.etBlood = null;
        target.etJbs = null;
        target.btSave = null;
        target.rlSave = null;
    }
}
