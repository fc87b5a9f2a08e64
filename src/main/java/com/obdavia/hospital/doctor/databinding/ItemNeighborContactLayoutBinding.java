/*
 * Gives typed access to a selection icon, a circular avatar and a name text in the
 * item_neighbor_contact_layout row. bind validates the root tag. The constructor maps three ids
 * plus the root, then invalidateAll sets dirtyFlags and schedules executeBindings. executeBindings
 * only clears the flags, and setInfo stores its String without updating any view.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemNeighborContactLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_select, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        // The select icon, avatar and name take slots 1, 2 and 3; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_name, 3);
    }

    public final ImageView selectIcon;
    /**
     * Cast to CircleImageView, so the view at R.id.iv_head must be of that type.
     */
    public final CircleImageView avatar;
    public final TextView name;

    private final LinearLayout rootLayout;
    private String info;
    /**
     * Starts with all bits set and becomes 2 after the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ItemNeighborContactLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three mapped ids. A mismatched view type fails on its
        // cast.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        selectIcon = (ImageView) bindings[1];
        avatar = (CircleImageView) bindings[2];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        name = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2 before requesting a rebind pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock makes hasPendingBindings false after
            // the pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public static ItemNeighborContactLayoutBinding bind(View view, DataBindingComponent component) {
        // Any tag other than this layout's marker, including null, ends in a RuntimeException
        // naming that tag.
        if (!"layout/item_neighbor_contact_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNeighborContactLayoutBinding(component, view);
    }
}
