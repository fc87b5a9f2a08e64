/*
 * Connects FamousDepActivity's seven annotated view fields to the views with matching ids in its
 * layout, and releases them again. One constructor searches the window's decor view, and the other
 * accepts any root view. unbind nulls every field and may be called only once per binding.
 */
package com.obdavia.hospital.doctor.ui.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import butterknife.internal.Utils;

public class FamousDepActivity_ViewBinding implements Unbinder {
    private FamousDepActivity target;

    public FamousDepActivity_ViewBinding(FamousDepActivity target) {
        // Uses the activity window's decor view as the root, so every id must be present somewhere
        // in the inflated content.
        this(target, target.getWindow().getDecorView());
    }

    public FamousDepActivity_ViewBinding(FamousDepActivity target, View source) {
        this.target = target;

        // Each lookup fails, naming the quoted field, if the id is missing or the view is not of
        // the stated class, for example if iv pointed at a TextView.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvDepName = Utils.findRequiredViewAsType(source, R.id.tv_dep_name, "field 'tvDepName'", TextView.class);
        target.tvDepLevel = Utils.findRequiredViewAsType(source, R.id.tv_dep_level, "field 'tvDepLevel'", TextView.class);
        target.tvDepHos = Utils.findRequiredViewAsType(source, R.id.tv_dep_hos, "field 'tvDepHos'", TextView.class);
        target.tvDepDes = Utils.findRequiredViewAsType(source, R.id.tv_dep_des, "field 'tvDepDes'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    }

    @Override
    public void unbind() {
        FamousDepActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second unbind hit the check above and throw.
        this.target = null;

        // Nulling every bound field drops the activity's references to the views.
        target.titleBar = null;
        target.iv = null;
        target.tvDepName = null;
        target.tvDepLevel = null;
        target.tvDepHos = null;
        target.tvDepDes = null;
        target.rv = null;
    }
}
