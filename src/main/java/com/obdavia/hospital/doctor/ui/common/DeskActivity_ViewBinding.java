/*
 * Finds DeskActivity's three @BindView views by id under a root view, assigns them to its fields,
 * and sets them to null on unbind. The one-argument constructor uses the window's decor view as
 * the root, so it works only after setContentView. Each lookup is required: a missing id or a
 * wrong view type fails at bind time, and the quoted field name in the message says which. A
 * second unbind throws.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class DeskActivity_ViewBinding implements Unbinder {
    private DeskActivity activity;


    public DeskActivity_ViewBinding(DeskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeskActivity_ViewBinding(DeskActivity target, View source) {
        this.activity = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DeskActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        target.titleBar = null;
        target.rv = null;
        target.srl = null;
    }
}
