/*
 * Exposes a CircleImageView head and a name TextView under a LinearLayout root, so callers can set
 * the avatar and text directly. The constructor maps three views, tags the root with this binding
 * and schedules a first pass. That pass only consumes dirtyFlags, and setVariable accepts only id
 * 23.
 */
package com.obdavia.hospital.doctor.databinding;

import com.obdavia.hospital.doctor.R;

public class MassmsgLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // R.id.tv fills slot 1, used as tvName, and R.id.iv_head fills slot 2.
        viewsWithIds.put(R.id.tv, 1);
        viewsWithIds.put(R.id.iv_head, 2);
    }

    public final de.hdodenhof.circleimageview.CircleImageView ivHead;

    private final android.widget.LinearLayout root;

    public final android.widget.TextView tvName;

    private java.lang.String text;

    /**
     * -1 sets every bit until invalidateAll stores 0x2; each binding pass resets it to 0.
     */
    private long dirtyFlags = -1;

    public MassmsgLayoutBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Collects 3 slots: the root at 0 and the two id-mapped children at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.ivHead = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the children were located by id.
        this.root.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Shares the lock with executeBindings, so this assignment and the pass's reset do
                // not interleave.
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
        // Any other id returns false. A value that is not a String fails the cast with
        // ClassCastException.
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
            // After this reset hasPendingBindings returns false until the next invalidateAll.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static MassmsgLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this exact layout tag throws a RuntimeException that names the tag it
        // found.
        if (!"layout/item_massmsg_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new MassmsgLayoutBinding(bindingComponent, view);
    }
}
