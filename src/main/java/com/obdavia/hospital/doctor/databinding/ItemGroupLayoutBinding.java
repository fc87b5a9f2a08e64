/*
 * Wraps a group row: the constructor maps the root and a ZebraLayout, exposed as zebraLayout for
 * the adapter. The binding accepts a Group through setVariable or setGroup, but no view reads it,
 * so executeBindings only resets the dirty flags. The flags start at 0x2 after construction and
 * drop to zero after the first pass.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.core.entry.Group;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

/**
 * Binds item_group_layout and holds a Group. The adapter sets the row title.
 */
public class ItemGroupLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Sends the zebra_layout id to slot 1; the root sits at slot 0.
        sViewsWithIds.put(R.id.zebra_layout, 1);
    }
    // views
    private final LinearLayout mboundView0;
    public final ZebraLayout zebraLayout;
    // variables
    private Group mGroup;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemGroupLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 2 covers the root and the ZebraLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.zebraLayout = (ZebraLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is set here, yet executeBindings reads nothing from it; it only affects what
            // hasPendingBindings reports.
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
        // Id 19 is accepted and returns true even though the group never reaches a view; other ids
        // return false.
        if (19 == variableId) {
            setGroup((Group) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the group only. No view reads it, so no rebind is requested.
     */
    public void setGroup(Group group) {
        this.mGroup = group;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to zero is all this pass does; a later setGroup does not raise a bit
            // again.
            mDirtyFlags = 0;
        }
    }

    public static ItemGroupLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_group_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupLayoutBinding(bindingComponent, view);
    }
}
