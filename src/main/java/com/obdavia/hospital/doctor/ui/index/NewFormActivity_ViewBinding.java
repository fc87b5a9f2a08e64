/*
 * ButterKnife binding for NewFormActivity: the constructor looks up the title bar and both
 * recycler views in the given root view and assigns them to the activity's fields, and unbind
 * clears them. The one-argument constructor uses the window's decor view as the root.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class NewFormActivity_ViewBinding implements Unbinder {
    private NewFormActivity target;

    public NewFormActivity_ViewBinding(NewFormActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewFormActivity_ViewBinding(NewFormActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", ZRecyclerView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    }

    @Override
    public void unbind() {
        NewFormActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rvQuestion = null;
        target.rv = null;
    }
}
