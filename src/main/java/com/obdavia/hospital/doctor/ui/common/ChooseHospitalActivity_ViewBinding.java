/*
 * Looks up the switch button, title bar and pager by id and assigns them to
 * ChooseHospitalActivity's fields, failing if any is missing or of another type; unbind clears
 * them and may run only once.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.NoScrollViewPager;
import com.obdavia.hospital.uicore.widget.SwitchBtn;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class ChooseHospitalActivity_ViewBinding implements Unbinder {

    private ChooseHospitalActivity target;

    /**
     * Searches from the window's decor view, so the content view must already be set.
     */
    public ChooseHospitalActivity_ViewBinding(ChooseHospitalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseHospitalActivity_ViewBinding(ChooseHospitalActivity target, View source) {
        this.target = target;

        target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SwitchBtn.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        ChooseHospitalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sb = null;
        target.titleBar = null;
        target.viewpager = null;
    }
}
