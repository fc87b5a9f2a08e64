/*
 * Connects the ten annotated view fields of DrugDetailActivity to views found by id under a root
 * view, and clears those fields again on unbind.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class DrugDetailActivity_ViewBinding implements Unbinder {
    /**
     * Target activity; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private DrugDetailActivity activity;

    public DrugDetailActivity_ViewBinding(DrugDetailActivity activity) {
        // Searches the window's decor view, so setContentView must run first, as
        // DrugDetailActivity.onCreate does.
        this(activity, activity.getWindow().getDecorView());
    }

    public DrugDetailActivity_ViewBinding(DrugDetailActivity activity, View view) {
        this.activity = activity;
        // Each lookup throws, with the field name in its message, when the id is missing or the
        // view is not of the given class. A layout change therefore fails at bind time rather than
        // at first use.
        activity.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        activity.ivDrug = Utils.findRequiredViewAsType(view, R.id.iv_drug, "field 'ivDrug'", ImageView.class);
        activity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        activity.ivOtc = Utils.findRequiredViewAsType(view, R.id.iv_otc, "field 'ivOtc'", ImageView.class);
        activity.ivMedicalInsurance = Utils.findRequiredViewAsType(view, R.id.iv_medical_insurance, "field 'ivMedicalInsurance'", ImageView.class);
        activity.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        activity.tvOriginPrice = Utils.findRequiredViewAsType(view, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
        activity.tablayout = Utils.findRequiredViewAsType(view, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        activity.vp = Utils.findRequiredViewAsType(view, R.id.vp, "field 'vp'", ViewPager.class);
        activity.tvStock = Utils.findRequiredViewAsType(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second call throws IllegalStateException.
        DrugDetailActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        // From here on the activity's view fields are null, so any later use of them in the
        // activity fails.
        target.titleBar = null;
        target.ivDrug = null;
        target.tvName = null;
        target.ivOtc = null;
        target.ivMedicalInsurance = null;
        target.tvPrice = null;
        target.tvOriginPrice = null;
        target.tablayout = null;
        target.vp = null;
        target.tvStock = null;
    }
}
