/*
 * Maps the name, gender-age and time text views of one patient info row into public fields so
 * callers can set them. The constructor fills a four-slot array from ids, clears the root tag and
 * invalidates; invalidateAll, hasPendingBindings and executeBindings then share the locked dirty
 * flags.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.doctor.R;

public class PatientInfoItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Name, gender-age and time go to slots 1, 2 and 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    public final TextView tvGenderAge;
    public final TextView tvName;
    public final TextView tvTime;
    private long dirtyFlags = -1;
    private String text;

    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_gender_age, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
    }

    public PatientInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 must stay one above the highest slot in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvGenderAge = (TextView) bindings[2];
        this.tvName = (TextView) bindings[1];
        this.tvTime = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Set under the lock before requestRebind, so the scheduled pass sees the new bits.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 23:
                setText((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so there is nothing to re-read on a change and false is
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Taking the value and zeroing it inside one lock means no bit set before the lock is
            // lost between read and reset.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static PatientInfoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched tag throws rather than returning null.
        if ("layout/item_patient_info_layout_0".equals(view.getTag())) {
            return new PatientInfoItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
