/*
 * Butter Knife binder for SelectContactsActivity. It looks up the title bar, list, side bar and
 * letter overlay under a root view, checks their types and stores them in the activity's fields,
 * without any click handlers. unbind clears the fields, and calling it a second time throws.
 */
package com.obdavia.hospital.doctor.ui.workmate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.SideBar;
import com.obdavia.hospital.uicore.widget.EmptyRecyclerView;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class SelectContactsActivity_ViewBinding implements Unbinder {
    private SelectContactsActivity target;

    public SelectContactsActivity_ViewBinding(SelectContactsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each lookup throws with the given field description if the id is missing or the view has
     * another type.
     */
    public SelectContactsActivity_ViewBinding(SelectContactsActivity target, View view) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", EmptyRecyclerView.class);
        target.sb = Utils.findRequiredViewAsType(view, R.id.sb, "field 'sb'", SideBar.class);
        target.tvShow = Utils.findRequiredViewAsType(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectContactsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated unbind hits the check above and throws.
        this.target = null;
        target.titleBar = null;
        target.rv = null;
        target.sb = null;
        target.tvShow = null;
    }
}
