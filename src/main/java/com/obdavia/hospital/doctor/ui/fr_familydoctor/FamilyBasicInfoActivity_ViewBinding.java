/*
 * Binds the activity's annotated fields to views found by id and routes clicks on the two ID-card
 * images to onViewClicked. The constructor looks up each required view and casts it to the field's
 * type. unbind reverses this: it nulls every field, detaches both click listeners and clears
 * target, so a second unbind throws.
 */
package com.obdavia.hospital.doctor.ui.fr_familydoctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class FamilyBasicInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; the null marks the bindings as already cleared.
     */
    private FamilyBasicInfoActivity target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View correctSideView;
    private View oppositeSideView;

    public FamilyBasicInfoActivity_ViewBinding(FamilyBasicInfoActivity target) {
        // With no source view given, lookups start from the window's decor view, which contains
        // the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public FamilyBasicInfoActivity_ViewBinding(final FamilyBasicInfoActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.zlName = Utils.findRequiredViewAsType(source, R.id.zl_name, "field 'zlName'", ZebraLayout.class);
        target.zlIdcard = Utils.findRequiredViewAsType(source, R.id.zl_idcard, "field 'zlIdcard'", ZebraLayout.class);
        target.zlSex = Utils.findRequiredViewAsType(source, R.id.zl_sex, "field 'zlSex'", ZebraLayout.class);
        target.zlAge = Utils.findRequiredViewAsType(source, R.id.zl_age, "field 'zlAge'", ZebraLayout.class);
        target.zlPhone = Utils.findRequiredViewAsType(source, R.id.zl_phone, "field 'zlPhone'", ZebraLayout.class);
        // The image is looked up as a plain View first so its click listener can be set and kept,
        // then cast for the field.
        View correctSide = Utils.findRequiredView(source, R.id.img_correct_side, "field 'imgCorrectSide' and method 'onViewClicked'");
        target.imgCorrectSide = Utils.castView(correctSide, R.id.img_correct_side, "field 'imgCorrectSide'", ImageView.class);
        this.correctSideView = correctSide;
        // DebouncingOnClickListener passes a click on only if no other click is being handled at
        // that moment, so a fast double tap does not open the preview twice.
        correctSide.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View oppositeSide = Utils.findRequiredView(source, R.id.img_opposite_side, "field 'imgOppositeSide' and method 'onViewClicked'");
        target.imgOppositeSide = Utils.castView(oppositeSide, R.id.img_opposite_side, "field 'imgOppositeSide'", ImageView.class);
        this.oppositeSideView = oppositeSide;
        oppositeSide.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_currentAddress, "field 'tvCurrentAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        FamilyBasicInfoActivity target = this.target;
        // Clearing target first makes unbind run only once; a repeat call fails here, before
        // touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.zlName = null;
        target.zlIdcard = null;
        target.zlSex = null;
        target.zlAge = null;
        target.zlPhone = null;
        target.imgCorrectSide = null;
        target.imgOppositeSide = null;
        target.tvCurrentAddress = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer hold it.
        this.correctSideView.setOnClickListener(null);
        this.correctSideView = null;
        this.oppositeSideView.setOnClickListener(null);
        this.oppositeSideView = null;
    }
}
