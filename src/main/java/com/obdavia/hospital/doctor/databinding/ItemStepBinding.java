/*
 * Displays a StepBean's timeDuration and realValueWithUnit in two text views of a step row; the
 * row also has an icon, a delete icon, and left and right views found by id. setStep stores the
 * bean, sets dirty bit 1, notifies property 22 and requests a rebind. executeBindings snapshots
 * and clears the flags and, when bit 1 or the refresh bit 2 is set, writes both strings, or nulls
 * when no step is set. The two texts are private and change only through setStep, while the other
 * views are public for the caller.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.StepBean;
import com.obdavia.hospital.doctor.R;

public class ItemStepBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView iv;
    public final ImageView ivDel;
    public final RelativeLayout rootLayout;
    public final View viewLeft;
    public final View viewRight;
    private final TextView tvDuration;
    private final TextView tvValue;
    private StepBean step;
    private long mDirtyFlags = -1L;

    static {
        // iv, view_right, view_left and iv_del take slots 3 to 6, so viewRight is read from slot 4
        // and viewLeft from slot 5.
        sViewsWithIds.put(R.id.iv, 3);
        sViewsWithIds.put(R.id.view_right, 4);
        sViewsWithIds.put(R.id.view_left, 5);
        sViewsWithIds.put(R.id.iv_del, 6);
    }

    public ItemStepBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root, the two tag-found texts at 1 and 2, and the four id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        iv = (ImageView) bindings[3];
        ivDel = (ImageView) bindings[6];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        tvDuration = (TextView) bindings[1];
        // Tags are cleared only on the root and the two tag-found texts.
        tvDuration.setTag(null);
        tvValue = (TextView) bindings[2];
        tvValue.setTag(null);
        viewLeft = (View) bindings[5];
        viewRight = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 22 routes to setStep; a value of another type fails the cast.
        if (22 == variableId) {
            setStep((StepBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStep(StepBean Step) {
        this.step = Step;
        synchronized (this) {
            // Bit 1 records a new step and falls inside the 0x3 mask checked in executeBindings.
            mDirtyFlags |= 1;
        }
        // Notifies property 22, then schedules the rebind that refreshes both texts.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public static ItemStepBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_step_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStepBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stepRealValueWithUnit = null;
        String stepTimeDuration = null;
        StepBean step = this.step;

        // For example, after setStep on a clean binding the flags are 1, and 1 & 3 = 1, so both
        // fields are read; a null step leaves both null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (step != null) {
                // read step.realValueWithUnit
                stepRealValueWithUnit = step.realValueWithUnit;
                stepTimeDuration = step.timeDuration;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // timeDuration goes to tvDuration and realValueWithUnit to tvValue, both written in
            // the same pass so they always come from the same step.
            TextViewBindingAdapter.setText(this.tvDuration, stepTimeDuration);
            TextViewBindingAdapter.setText(this.tvValue, stepRealValueWithUnit);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The refresh bit forces both texts to be rewritten on the next executeBindings, even
            // if no step was ever set.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any flag bit remains, from construction or setStep until
            // executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
