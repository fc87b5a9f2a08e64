/*
 * Gives typed access to the circular avatar and the name, position, department and description
 * texts of the item_myteam_layout row. bind validates the root tag. The constructor maps five ids
 * plus the root and calls invalidateAll, which sets dirtyFlags and schedules executeBindings.
 * executeBindings only clears the flags, and setInfo keeps its String without binding it to a
 * view.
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

public class ItemMyteamLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_position, 3);
        sViewsWithIds.put(R.id.tv_department, 4);
        // The five ids occupy slots 1 to 5 in this order; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_des, 5);
    }

    /**
     * A CircleImageView, so the layout's view at R.id.iv must be of that type or the constructor's
     * cast fails.
     */
    public final CircleImageView avatar;
    public final TextView department;
    public final TextView description;
    public final TextView name;
    public final TextView position;
    private final LinearLayout rootLayout;
    private String info;
    /**
     * Every bit is set at first; the constructor's invalidateAll leaves it at 2.
     */
    private long dirtyFlags = -1L;

    public ItemMyteamLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Requests 6 slots: the root plus five mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        avatar = (CircleImageView) bindings[1];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        department = (TextView) bindings[4];
        description = (TextView) bindings[5];
        name = (TextView) bindings[2];
        position = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any earlier bits; requestRebind then schedules the pass.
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
        // Assigns without touching dirtyFlags, so setting it alone schedules no rebind.
        this.info = info;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the flags under the lock is what lets hasPendingBindings report false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public static ItemMyteamLayoutBinding bind(View view, DataBindingComponent component) {
        // Throws a RuntimeException quoting the tag when the view is not tagged for this layout,
        // including when its tag is null.
        if (!"layout/item_myteam_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyteamLayoutBinding(component, view);
    }
}
