/*
 * Exposes a ZebraLayout title and a content TextView inside a LinearLayout root, so callers can
 * fill both directly. The constructor finds both children by id, clears the root's tag and
 * schedules a first pass. That pass only consumes dirtyFlags, and setVariable recognises only id
 * 23.
 */
package com.obdavia.hospital.doctor.databinding;

import com.obdavia.hospital.doctor.R;

public class IntroduceLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The title widget goes to slot 1 and the content TextView to slot 2.
        viewsWithIds.put(R.id.zl_title, 1);
        viewsWithIds.put(R.id.tv_content, 2);
    }

    public final android.widget.TextView tvContent;

    public final com.obdavia.hospital.uicore.widget.ZebraLayout zlTitle;

    private final android.widget.LinearLayout root;

    private java.lang.String text;

    /**
     * Every bit is set by -1 until invalidateAll stores 0x2; each pass resets the field to 0.
     */
    private long dirtyFlags = -1;

    public IntroduceLayoutBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Collects 3 slots: the root at 0 and the two id-mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        // Only the root loses its tag; the children were located by id.
        this.root.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[2];
        this.zlTitle = (com.obdavia.hospital.uicore.widget.ZebraLayout) bindings[1];
        // Associates this binding with the root view so it can be fetched from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Done under the lock shared with executeBindings, so the value and the later
                // reset do not interleave.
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
            // Leaves the flags at 0, so hasPendingBindings stays false until invalidateAll runs
            // again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static IntroduceLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag differs from this layout marker.
        if (!"layout/item_introduce_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new IntroduceLayoutBinding(bindingComponent, view);
    }
}
