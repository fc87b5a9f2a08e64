/*
 * Binds HospitalCertActivity's views to its fields and sends clicks on the date row and the save
 * button to its onViewClicked method, which switches on the view id. unbind clears the target's
 * seven view fields and both listeners, and throws if called a second time.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class HospitalCertActivity_ViewBinding implements Unbinder {
    private HospitalCertActivity target;

    /**
     * Kept only so that unbind can detach the listeners the constructor set.
     */
    private View rlSelectView;
    private View btnSaveView;

    public HospitalCertActivity_ViewBinding(HospitalCertActivity target) {
        // Looks up views under the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public HospitalCertActivity_ViewBinding(final HospitalCertActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with a message naming the field if a view is missing or of
        // another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onViewClicked'");
        target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
        rlSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The image grids get no click listener here; taps on them go through the adapter
        // listeners that the activity sets.
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", ZRecyclerView.class);
        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", ZRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", StateButton.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling the target before clearing anything makes a repeated unbind throw rather than
        // clear twice.
        HospitalCertActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.tvDate = null;
        target.iv = null;
        target.rlSelect = null;
        target.rv1 = null;
        target.rv2 = null;
        target.btnSave = null;

        // Listeners are removed because each anonymous listener keeps a reference to the activity.
        rlSelectView.setOnClickListener(null);
        rlSelectView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
