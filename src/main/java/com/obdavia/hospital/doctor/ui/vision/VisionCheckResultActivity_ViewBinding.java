/*
 * Fills VisionCheckResultActivity's title bar and two text fields by id, and nulls them on unbind.
 */
package com.obdavia.hospital.doctor.ui.vision;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class VisionCheckResultActivity_ViewBinding implements Unbinder {
    private VisionCheckResultActivity target;

    public VisionCheckResultActivity_ViewBinding(VisionCheckResultActivity target) {
        // Looks up views under the window's decor view, which is valid once the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public VisionCheckResultActivity_ViewBinding(VisionCheckResultActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another class, naming the field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    }

    @Override
    public void unbind() {
        VisionCheckResultActivity target = this.target;
        // A cleared target shows unbind already ran, so repeating it throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tv1 = null;
        target.tvDes = null;
    }
}
