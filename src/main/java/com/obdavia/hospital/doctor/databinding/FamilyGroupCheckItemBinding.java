/*
 * Maps the root of item_family_group_check_layout and its five child views, including the check
 * icon, into final fields that the adapter sets directly. The constructor fills the fields from
 * mapBindings, stores this binding on the root and calls invalidateAll to schedule a pass.
 * executeBindings only consumes the dirty flag because nothing is bound from data. bind accepts
 * only a root that carries this layout's tag.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.doctor.R;

/**
 * Binds item_family_group_check_layout. The adapter fills the views and switches the check icon.
 */
public class FamilyGroupCheckItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The values are slots in the mapBindings array, starting at 1 because slot 0 holds the
        // root. This gives an array size of 6 for five ids.
        sViewsWithIds.put(R.id.check_image, 1);
        sViewsWithIds.put(R.id.avatar_view, 2);
        sViewsWithIds.put(R.id.name_view, 3);
        sViewsWithIds.put(R.id.member_view, 4);
        sViewsWithIds.put(R.id.combo_view, 5);
    }
    // views
    public final LinearLayout rootLayout;
    public final ImageView checkImage;
    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView memberView;
    public final TextView comboView;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public FamilyGroupCheckItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag before setRootTag stores the binding. After this, bind throws if
        // it is called again on the same root.
        this.rootLayout.setTag(null);
        this.checkImage = (ImageView) bindings[1];
        this.avatarView = (ImageView) bindings[2];
        this.nameView = (TextView) bindings[3];
        this.memberView = (TextView) bindings[4];
        this.comboView = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag 0x1 stands for "rebind all". Setting it makes hasPendingBindings
            // return true until the next pass.
            mDirtyFlags = 0x1L;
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
        // No variables are declared, so each id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to the super constructor, so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The lock makes the read and the reset one step. A flag raised concurrently by
            // invalidateAll is then either seen now or left for the next pass.
            mDirtyFlags = 0;
        }
    }

    public static FamilyGroupCheckItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from another layout, or one whose tag was already
        // cleared by an earlier bind.
        if (!"layout/item_family_group_check_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FamilyGroupCheckItemBinding(bindingComponent, view);
    }
}
