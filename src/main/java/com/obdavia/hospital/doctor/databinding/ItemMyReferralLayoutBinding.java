/*
 * Gives typed access to the name, target, date and status-button views of the
 * item_my_referral_layout row, and tracks pending rebinds in dirtyFlags. The constructor maps four
 * ids plus the root, then invalidateAll sets the flags and schedules executeBindings.
 * executeBindings only clears the flags, and setInfo only stores its String, so no view content is
 * written here.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;

public class ItemMyReferralLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The numbers are slot indexes in the mapped array; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_to, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.status_btn, 4);
    }

    public final LinearLayout rootLayout;
    public final StateButton statusButton;
    public final TextView date;
    public final TextView name;
    public final TextView target;
    private String info;
    /**
     * Starts with every bit set and becomes 2 after the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ItemMyReferralLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Requests 5 slots. The casts fail with ClassCastException if the layout's views at these
        // ids are of other types.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        statusButton = (StateButton) bindings[4];
        date = (TextView) bindings[3];
        name = (TextView) bindings[1];
        target = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 discards any earlier bits before requestRebind schedules the pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is handled; a value that is not a String throws ClassCastException
        // at the cast.
        if (23 == variableId) {
            setInfo((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(String info) {
        // Stores the value without marking dirtyFlags or requesting a rebind.
        this.info = info;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock is what makes hasPendingBindings return
            // false after a pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public static ItemMyReferralLayoutBinding bind(View view, DataBindingComponent component) {
        // A view tagged for another layout, or untagged, raises a RuntimeException naming the tag
        // found.
        if (!"layout/item_my_referral_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyReferralLayoutBinding(component, view);
    }
}
