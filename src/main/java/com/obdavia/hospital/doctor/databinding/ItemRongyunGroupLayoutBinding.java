/*
 * Shows a RongyunGroup's groupName in the text view of a linear-layout row that also has a
 * circular head image. setGroup stores the group, sets bit 1 in the dirty flags, notifies property
 * 19 and requests a rebind, while invalidateAll sets bit 2. executeBindings takes and clears the
 * flags under the lock and, if either bit is set, writes the name, or null when no group is set.
 * The head image is exposed but never written here.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.RongyunGroup;
import com.obdavia.hospital.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemRongyunGroupLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircleImageView ivHead;
    public final TextView groupName;
    private final LinearLayout rootLayout;
    private RongyunGroup group;
    private long mDirtyFlags = -1L;

    static {
        // Only iv_head is found by id, at slot 2; the group-name text at slot 1 is not in this
        // map, so mapBindings locates it through its layout tag.
        sViewsWithIds.put(R.id.iv_head, 2);
    }

    public ItemRongyunGroupLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        ivHead = (CircleImageView) bindings[2];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        groupName = (TextView) bindings[1];
        // The views located by tag have their tags cleared once mapped.
        groupName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 19 routes to setGroup; a value that is not a RongyunGroup throws ClassCastException
        // at this cast.
        if (19 == variableId) {
            setGroup((RongyunGroup) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGroup(RongyunGroup Group) {
        this.group = Group;
        synchronized (this) {
            // Bit 1 marks the group as changed, and executeBindings picks it up through its 0x3
            // mask.
            mDirtyFlags |= 1;
        }
        // Notifies property listeners with id 19, then schedules the rebind that runs
        // executeBindings.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public static ItemRongyunGroupLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_rongyun_group_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRongyunGroupLayoutBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String groupGroupName = null;
        RongyunGroup group = this.group;

        // The 0x3 mask covers bit 1 from setGroup and bit 2 from invalidateAll. For example, flags
        // of 2 after construction give 2 & 3 = 2, so the name is written even if no group was ever
        // set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (group != null) {
                groupGroupName = group.groupName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When no group is set, null is passed, so the previous name is replaced rather than
            // kept.
            TextViewBindingAdapter.setText(this.groupName, groupGroupName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-refresh bit; it replaces the starting -1 so only a bit inside
            // the 0x3 mask remains.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any flag bit is set, that is, after construction or a setGroup call
        // until the next executeBindings.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
