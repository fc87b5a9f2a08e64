/*
 * Connects DrugActivity's four annotated view fields to views found by id, and clears them again
 * on unbind.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.DropDownMenu;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class DrugActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; unbind sets it to null, which is how a second unbind is detected.
     */
    private DrugActivity activity;

    /**
     * Searches the window's decor view, so the content view must already be set, as
     * DrugActivity.onCreate does before binding.
     */
    public DrugActivity_ViewBinding(DrugActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public DrugActivity_ViewBinding(DrugActivity activity, View view) {
        this.activity = activity;
        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        activity.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        activity.ivSearch = Utils.findRequiredViewAsType(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        activity.dropDownMenu = Utils.findRequiredViewAsType(view, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        activity.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        DrugActivity target = this.activity;
        // A repeated unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.titleBar = null;
        target.ivSearch = null;
        target.dropDownMenu = null;
        target.etSearch = null;
    }
}
