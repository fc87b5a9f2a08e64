/*
 * Keeps typed references to the circular image, two text views and two image views of one list
 * row. bind checks the root's layout tag, the constructor maps the views and marks all state
 * dirty, and the dirty bits, read and written under the instance lock, tie invalidateAll,
 * hasPendingBindings and executeBindings together.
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

public class NeighborhoodItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 of the mapped array is the root, so these five ids fill slots 1 to 5 and mapBindings
     * is asked for 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView imgAdd;
    public final ImageView imgGroup;
    public final CircleImageView ivHead;
    public final LinearLayout rootLayout;
    public final TextView tvCount;
    public final TextView tvName;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1;
    private String text;

    static {
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
        sViewsWithIds.put(R.id.img_group, 4);
        sViewsWithIds.put(R.id.img_add, 5);
    }

    public NeighborhoodItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgAdd = (ImageView) bindings[5];
        this.imgGroup = (ImageView) bindings[4];
        this.ivHead = (CircleImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind matched on, so calling bind again on this root throws.
        this.rootLayout.setTag(null);
        this.tvCount = (TextView) bindings[3];
        this.tvName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 23 is accepted; any other id returns false so the caller knows nothing was
            // set.
            case 23:
                setText((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so hasPendingBindings turns false; no
        // view is written here.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static NeighborhoodItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_neighborhood_layout_0".equals(view.getTag())) {
            return new NeighborhoodItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
