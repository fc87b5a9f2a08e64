/*
 * Looks up the activity's title bar, list, letter bar and letter overlay by id and assigns them to
 * its fields. unbind clears those fields again. The one-argument constructor searches the window's
 * decor view. The two-argument constructor searches any given root. A second unbind throws
 * IllegalStateException, because the first one clears target.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.SideBar;
import com.obdavia.hospital.uicore.widget.EmptyRecyclerView;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class ConsultFormSelectPatientActivity_ViewBinding implements Unbinder {
    private ConsultFormSelectPatientActivity target;

    public ConsultFormSelectPatientActivity_ViewBinding(ConsultFormSelectPatientActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConsultFormSelectPatientActivity_ViewBinding(ConsultFormSelectPatientActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", EmptyRecyclerView.class);
        target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SideBar.class);
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    }

    @Override
    public void unbind() {
        ConsultFormSelectPatientActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rv = null;
        target.sb = null;
        target.tvShow = null;
    }
}
