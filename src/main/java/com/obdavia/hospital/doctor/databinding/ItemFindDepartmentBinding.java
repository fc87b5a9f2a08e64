/*
 * Binds one department row. setDepartment stores the Department, sets dirty bit 0x1 and schedules
 * a rebind. executeBindings later copies departmentsName into the single TextView. The public
 * container field gives the adapter the root layout, while the text view stays private and is
 * written only by executeBindings. Dirty bits are read and cleared under the lock on this object,
 * so a setter that runs after the bits are cleared sets them again and schedules another pass.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.Department;

/**
 * Binds item_find_department. The name comes from the Department; the adapter colours the row.
 */
public class ItemFindDepartmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout container;
    private final TextView mboundView1;
    // variables
    private Department mDepartment;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemFindDepartmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 2 is the root at slot 0 and the text view at slot 1; with no id map, both are found
        // through their layout tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full refresh and bit 0x1 for a changed department; 0x2 alone
            // still passes the 0x3 test in executeBindings, so the first pass after construction
            // writes the text even before a department is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 27 is accepted; any other id returns false and leaves the stored
        // department as it was.
        if (27 == variableId) {
            setDepartment((Department) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDepartment(Department department) {
        // The field is written before the flag is set, so the pass scheduled below reads the new
        // department.
        this.mDepartment = department;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset happen together under the lock, so a flag set by a concurrent setter
            // is either seen in this pass or kept for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String departmentDepartmentsName = null;
        Department department = mDepartment;

        // Example: after setDepartment the flags are 0x1, and 0x1 & 0x3 is 1, so the text is
        // rewritten; with flags 0 the text view is not touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null department clears the views, so a recycled row keeps no old text.
            if (department != null) {
                departmentDepartmentsName = department.departmentsName;
            }
            TextViewBindingAdapter.setText(this.mboundView1, departmentDepartmentsName);
        }
    }

    public static ItemFindDepartmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_find_department_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFindDepartmentBinding(bindingComponent, view);
    }
}
