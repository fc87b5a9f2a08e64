/*
 * Exposes the single TextView of an item layout with a LinearLayout root, so callers can set its
 * content directly. Construction maps the two views, ties the binding to the root and requests a
 * first pass, and that pass only clears dirtyFlags.
 */
package com.obdavia.hospital.doctor.databinding;

import com.obdavia.hospital.doctor.R;

public class InsuranceLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // R.id.tv fills slot 1, which the constructor casts to tvContent.
        viewsWithIds.put(R.id.tv, 1);
    }

    private final android.widget.LinearLayout root;

    public final android.widget.TextView tvContent;

    private java.lang.String text;

    /**
     * -1 sets every bit. The constructor's invalidateAll replaces it with 0x2, and each binding
     * pass zeroes it.
     */
    private long dirtyFlags = -1;

    public InsuranceLayoutBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Collects 2 slots: the root at 0 and the content TextView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared; tvContent was found by id and keeps its own.
        this.root.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 under the lock makes hasPendingBindings true until the scheduled
                // pass runs.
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
        // Returns false for any id but 23. A value that is not a String fails the cast.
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
            // Copying and zeroing together under the lock means an invalidation arriving mid-pass
            // still leaves a pending bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static InsuranceLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout marker, including null, raises a RuntimeException.
        if (!"layout/item_insurance_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new InsuranceLayoutBinding(bindingComponent, view);
    }
}
