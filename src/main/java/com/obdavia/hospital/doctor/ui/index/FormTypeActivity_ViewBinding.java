/*
 * Binds FormTypeActivity's title bar and ZRecyclerView by layout id, and unbind nulls them again;
 * the one-argument constructor searches from the window's decor view, so it needs the content view
 * to be set first.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class FormTypeActivity_ViewBinding implements Unbinder {
    private FormTypeActivity target;

    public FormTypeActivity_ViewBinding(FormTypeActivity target) {
        // Used when binding an activity: the lookup starts from the decor view holding the content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public FormTypeActivity_ViewBinding(FormTypeActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    }

    @Override
    public void unbind() {
        FormTypeActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rv = null;
    }
}
