/*
 * Holds a LinearLayout row with an ImageView between two plain Views, and accepts a CbBean under
 * variable id 2. The constructor maps all four views into slots and calls invalidateAll to flag
 * and schedule a rebind, while executeBindings only clears the flags. setCbBean just keeps the
 * reference, so these passes write no view. bind checks the root's tag first.
 */
package com.obdavia.hospital.doctor.databinding;

import android.view.View;

import com.obdavia.hospital.doctor.R;

public class ItemCbBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {

        // Every child is found by resource id: view1 goes to slot 1, the icon to slot 2 and view2
        // to slot 3.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.view1, 1);
        viewsWithIds.put(R.id.iv, 2);
        viewsWithIds.put(R.id.view2, 3);

    }
    // views
    public final android.widget.ImageView icon;
    public final android.widget.LinearLayout rootLayout;
    public final android.view.View view1;
    public final android.view.View view2;
    // variables
    private com.obdavia.hospital.core.entry.CbBean cbBean;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemCbBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.icon = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag here, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        this.view1 = (android.view.View) bindings[1];
        this.view2 = (android.view.View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Variable id 2 is cast to CbBean, so a value of another type fails here with
        // ClassCastException.
        if (2 == variableId) {
            setCbBean((com.obdavia.hospital.core.entry.CbBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCbBean(com.obdavia.hospital.core.entry.CbBean CbBean) {
        this.cbBean = CbBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Leaves the flags at zero, so hasPendingBindings returns false after this pass.
            mDirtyFlags = 0;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemCbBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Anything other than this exact tag, null included, throws RuntimeException.
        if (!"layout/item_cb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCbBinding(bindingComponent, view);
    }
}
