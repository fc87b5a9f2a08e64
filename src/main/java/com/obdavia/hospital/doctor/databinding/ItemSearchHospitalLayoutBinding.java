/*
 * Shows a Hospital's hospitalName in the single text view of a search-result row. setHospital
 * stores the value, sets bit 1, notifies property 10 and requests a rebind. executeBindings then
 * checks whether bit 1 or the full-refresh bit 2 is set; if so it reads the name and writes it,
 * passing null when no hospital is set. Both views are located by their layout tags, so no id
 * table is needed.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.Hospital;

public class ItemSearchHospitalLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left null because no view is looked up by id; mapBindings relies on tags alone for both
     * slots.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    public final TextView tvHospitalName;
    private Hospital hospital;
    private long mDirtyFlags = -1L;

    public ItemSearchHospitalLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the name text at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        tvHospitalName = (TextView) bindings[1];
        // Both tag-found views have their binding tags cleared once mapped.
        tvHospitalName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 10 is the only accepted variable; any other id returns false.
        if (10 == variableId) {
            setHospital((Hospital) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHospital(Hospital Hospital) {
        this.hospital = Hospital;
        synchronized (this) {
            // Bit 1 records a new hospital, and the 0x3 mask in executeBindings includes it.
            mDirtyFlags |= 1;
        }
        // Notifies listeners of property 10 before scheduling the rebind that fills the text.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public static ItemSearchHospitalLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_search_hospital_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchHospitalLayoutBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String hospitalHospitalName = null;
        Hospital hospital = this.hospital;

        // For example, after a completed rebind followed by setHospital, the flags are 1 and 1 & 3
        // = 1, so the name is read; a null hospital leaves it null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (hospital != null) {
                hospitalHospitalName = hospital.hospitalName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes the name only when a relevant bit was set, so a rebind with zero flags leaves
            // the text untouched.
            TextViewBindingAdapter.setText(this.tvHospitalName, hospitalHospitalName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The refresh bit 2 alone falls inside the 0x3 mask, so the next executeBindings
            // rewrites the name.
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
