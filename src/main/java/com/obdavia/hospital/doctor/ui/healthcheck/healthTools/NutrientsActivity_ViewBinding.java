/*
 * Wires NutrientsActivity's view fields and click handling to its layout, and can undo that wiring
 * once. The constructor looks up each required view in source, assigns it to the matching field,
 * and routes clicks on tvFood and sb to onViewClicked. unbind clears the fields and those two
 * listeners and sets target to null, so a second call throws IllegalStateException.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.healthTools;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class NutrientsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private NutrientsActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View viewTvFood;
    private View viewSb;

    public NutrientsActivity_ViewBinding(NutrientsActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public NutrientsActivity_ViewBinding(final NutrientsActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        view = Utils.findRequiredView(source, R.id.tv_food, "field 'tvFood' and method 'onViewClicked'");
        target.tvFood = Utils.castView(view, R.id.tv_food, "field 'tvFood'", TextView.class);
        viewTvFood = view;
        // The listener passes on the clicked view, and onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etFoodWeight = Utils.findRequiredViewAsType(source, R.id.et_food_weight, "field 'etFoodWeight'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sb, "field 'sb' and method 'onViewClicked'");
        target.sb = Utils.castView(view, R.id.sb, "field 'sb'", StateButton.class);
        viewSb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        NutrientsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvFood = null;
        target.etFoodWeight = null;
        target.sb = null;

        // Removing the listeners drops their references to target.
        viewTvFood.setOnClickListener(null);
        viewTvFood = null;
        viewSb.setOnClickListener(null);
        viewSb = null;
    }
}
