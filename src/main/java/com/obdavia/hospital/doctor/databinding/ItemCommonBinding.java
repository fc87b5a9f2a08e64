/*
 * Wraps a LinearLayout row with two TextViews, exposed as commentText and hospitalText, and
 * accepts a String under variable id 23. The constructor fills three slots, the root by its tag
 * and the two texts by resource id. It then calls invalidateAll to raise flag 0x2 and schedule a
 * pass, which only clears the flags. setText keeps its value without writing a view, and bind
 * validates the root tag.
 */
package com.obdavia.hospital.doctor.databinding;

import android.view.View;

import com.obdavia.hospital.doctor.R;

public class ItemCommonBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {

        viewsWithIds = new android.util.SparseIntArray();
        // The two TextViews are found by id at slots 1 and 2; slot 0 is the root.
        viewsWithIds.put(R.id.tv_commmet, 1);
        viewsWithIds.put(R.id.tv_hospital, 2);

    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView commentText;
    public final android.widget.TextView hospitalText;
    // variables
    private String text;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemCommonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root had a binding tag, so it alone is reset.
        this.rootLayout.setTag(null);
        this.commentText = (android.widget.TextView) bindings[1];
        this.hospitalText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2 so the first pass after construction has work flagged.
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
        // Accepts only id 23; a non-String value there fails the cast.
        if (23 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(String Text) {
        this.text = Text;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemCommonBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws RuntimeException.
        if (!"layout/item_common_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommonBinding(bindingComponent, view);
    }
}
