/*
 * Holds public references to the views of an item layout: a content LinearLayout, an ImageView,
 * and three TextViews for title, time and description, all under a LinearLayout root. Callers fill
 * these views themselves. The binding pass only reads and clears dirtyFlags, and setVariable
 * accepts only id 23.
 */
package com.obdavia.hospital.doctor.databinding;

import com.obdavia.hospital.doctor.R;

public class InfoLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Slots 1 to 5 come from these ids. R.id.iv lands in slot 2, which the constructor exposes
        // as ivIcon.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.ll_content, 1);
        viewsWithIds.put(R.id.iv, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.tv_time, 4);
        viewsWithIds.put(R.id.tv_des, 5);
    }

    public final android.widget.ImageView ivIcon;

    public final android.widget.LinearLayout llContent;

    private final android.widget.LinearLayout root;

    public final android.widget.TextView tvDes;

    public final android.widget.TextView tvTime;

    public final android.widget.TextView tvTitle;

    private java.lang.String text;

    /**
     * -1 sets every bit. invalidateAll stores 0x2, and executeBindings sets the field back to 0.
     */
    private long dirtyFlags = -1;

    public InfoLayoutBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Collects 6 slots: the root at 0 and the five id-mapped views at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.ivIcon = (android.widget.ImageView) bindings[2];
        this.llContent = (android.widget.LinearLayout) bindings[1];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears only the root's tag; the id-mapped children keep theirs.
        this.root.setTag(null);
        this.tvDes = (android.widget.TextView) bindings[5];
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Schedules a first pass so the initial flags are consumed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock pairs with executeBindings and hasPendingBindings, which read the same
                // field.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Other ids return false. A value that is not a String throws ClassCastException at the
        // cast.
        if (23 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(java.lang.String text) {
        this.text = text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the copy and the reset happen inside the lock, hasPendingBindings reports
            // false after this pass unless another invalidation arrives.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static InfoLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this exact tag throws before any views are mapped.
        if (!"layout/item_info_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new InfoLayoutBinding(bindingComponent, view);
    }
}
