/*
 * Holds the early, centre and late text views of a scheduling row together with its linear-layout
 * root, each found by id when the binding is built. A Scheduling object reaches it through
 * setVariable or setScheduling and is only stored. executeBindings clears the dirty flags without
 * touching the views, so the texts are written from outside through the public fields. The flags
 * start with every bit set, become 2 after invalidateAll, and are zero after executeBindings.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.Scheduling;
import com.obdavia.hospital.doctor.R;

public class ItemSchedulingLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final TextView tvCentre;
    public final TextView tvEarly;
    public final TextView tvLate;
    private Scheduling scheduling;
    private long mDirtyFlags = -1L;

    static {
        // tv_early, tv_centre and tv_late occupy slots 1, 2 and 3, and the constructor's casts
        // rely on that order.
        sViewsWithIds.put(R.id.tv_early, 1);
        sViewsWithIds.put(R.id.tv_centre, 2);
        sViewsWithIds.put(R.id.tv_late, 3);
    }

    public ItemSchedulingLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three texts.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        tvCentre = (TextView) bindings[2];
        tvEarly = (TextView) bindings[1];
        tvLate = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 20 maps to setScheduling; passing another type for that id fails the cast.
        if (20 == variableId) {
            setScheduling((Scheduling) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setScheduling(Scheduling Scheduling) {
        this.scheduling = Scheduling;
    }

    public static ItemSchedulingLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag names another layout throws here instead of being wrapped.
        if (!"layout/item_scheduling_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSchedulingLayoutBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshot and cleared under the lock also held by invalidateAll and
        // hasPendingBindings.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to the single refresh bit, which keeps hasPendingBindings true
            // until the next executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
