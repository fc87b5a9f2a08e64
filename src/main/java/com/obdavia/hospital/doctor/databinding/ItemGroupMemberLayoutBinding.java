/*
 * Binds one group member row. setWorkMate stores the WorkMate, sets bit 0x1 and requests a rebind.
 * executeBindings then writes trueName into the private name TextView. The avatar ImageView is
 * found through the id map and exposed with the root so the adapter can fill it. The dirty flags
 * shared by the setter and executeBindings are only touched under the lock on this object.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.WorkMate;
import com.obdavia.hospital.doctor.R;

/**
 * Binds item_group_member_layout. The name comes from the WorkMate; the adapter sets the avatar.
 */
public class ItemGroupMemberLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps avatar_image to slot 1; the name text at slot 2 is found by its layout tag instead.
        sViewsWithIds.put(R.id.avatar_image, 1);
    }
    // views
    public final LinearLayout rootLayout;
    public final ImageView avatarImage;
    private final TextView mboundView2;
    // variables
    private WorkMate mWorkMate;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemGroupMemberLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3: root at 0, avatar at 1, name text at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The avatar keeps its tag because it is located through the id map, not a layout tag.
        this.avatarImage = (ImageView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 makes the first executeBindings pass write the name even before a work mate
            // is set, leaving the text cleared.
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
        // Id 37 is the only accepted id; any other returns false.
        if (37 == variableId) {
            setWorkMate((WorkMate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWorkMate(WorkMate workMate) {
        // Stored before the flag is raised, so the requested pass reads this work mate.
        this.mWorkMate = workMate;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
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
            dirtyFlags = mDirtyFlags;
            // Copy and reset are done together under the lock so a bit set by a setter in between
            // is not lost.
            mDirtyFlags = 0;
        }
        String workMateTrueName = null;
        WorkMate workMate = mWorkMate;

        // Example: after setWorkMate the flags are 0x1, and 0x1 & 0x3 = 1, so trueName is written;
        // the avatar is never touched here.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null workMate clears the views, so a recycled row keeps no old text.
            if (workMate != null) {
                workMateTrueName = workMate.trueName;
            }
            TextViewBindingAdapter.setText(this.mboundView2, workMateTrueName);
        }
    }

    public static ItemGroupMemberLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_group_member_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupMemberLayoutBinding(bindingComponent, view);
    }
}
