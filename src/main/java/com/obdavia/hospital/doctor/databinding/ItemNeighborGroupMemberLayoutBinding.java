/*
 * Gives typed access to the circular avatar and name text of the item_neighbor_group_member_layout
 * row. bind validates the root tag. The constructor maps two ids plus the root and calls
 * invalidateAll, which sets dirtyFlags and schedules executeBindings. executeBindings only clears
 * the flags, and setInfo keeps its String without writing it to a view.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * neighbor - 群组 - 群成员
 */
public class ItemNeighborGroupMemberLayoutBinding extends ViewDataBinding {

    public static ItemNeighborGroupMemberLayoutBinding bind(View view, DataBindingComponent component) {
        // A view tagged for another layout, or with no tag, throws a RuntimeException that quotes
        // the tag found.
        if (!"layout/item_neighbor_group_member_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNeighborGroupMemberLayoutBinding(component, view);
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv, 1);
        // The avatar takes slot 1 and the name slot 2; slot 0 is the root, which is also exposed
        // as rootLayout.
        sViewsWithIds.put(R.id.tv, 2);
    }

    public final CircleImageView avatar;
    public final LinearLayout rootLayout;
    public final TextView name;

    private String info;
    /**
     * All bits are set until the constructor's invalidateAll reduces it to 2.
     */
    private long dirtyFlags = -1L;

    public ItemNeighborGroupMemberLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots cover the root and the two ids; the avatar cast requires a CircleImageView
        // at R.id.iv.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        avatar = (CircleImageView) bindings[1];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        name = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any earlier bits are replaced by 2, then a rebind pass is scheduled.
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
        // Variable id 23 is the only one handled; a value that is not a String throws
        // ClassCastException.
        if (23 == variableId) {
            setInfo((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(String info) {
        // Assigns without marking dirtyFlags, so no rebind follows from this call alone.
        this.info = info;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing the flags under the lock is what turns hasPendingBindings false after a
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
