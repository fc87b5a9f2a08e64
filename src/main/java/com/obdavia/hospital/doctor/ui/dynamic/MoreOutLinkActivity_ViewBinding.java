/*
 * Binds MoreOutLinkActivity's srl, titleBar and rv fields to their views by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view, and
 * findRequiredViewAsType looks up and casts each view. unbind nulls the fields, and any later call
 * throws.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class MoreOutLinkActivity_ViewBinding implements Unbinder {
    private MoreOutLinkActivity target;

    public MoreOutLinkActivity_ViewBinding(MoreOutLinkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MoreOutLinkActivity_ViewBinding(MoreOutLinkActivity target, View source) {
        this.target = target;
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    }

    @Override
    public void unbind() {
        MoreOutLinkActivity target = this.target;
        // A cleared target means unbind already ran, so a second call fails instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.titleBar = null;
        target.rv = null;
    }
}
