/*
 * Wraps a RelativeLayout root that holds an ImageView, a title TextView and a BadgeLayout, and
 * gives callers public references so they can fill these views directly. Every child view is
 * located by id through viewsWithIds, so the root is the only view whose tag is cleared. The
 * binding pass only consumes the dirty flags and writes nothing to the views, so
 * hasPendingBindings turns false once a pass has run.
 */
package com.obdavia.hospital.doctor.databinding;

import com.obdavia.hospital.doctor.R;

public class IconLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Each id maps to its slot in the bindings array; the constructor casts slots 1, 2 and 3
        // to the icon, the title and the BadgeLayout.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.iv_icon, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.bl, 3);
    }

    public final com.obdavia.hospital.doctor.widget.BadgeLayout badgeLayout;

    public final android.widget.ImageView ivIcon;

    public final android.widget.RelativeLayout root;

    public final android.widget.TextView tvTitle;

    private java.lang.String text;

    /**
     * Starts at -1 so every bit is set. invalidateAll replaces it with 0x2, and executeBindings
     * resets it to 0.
     */
    private long dirtyFlags = -1;

    public IconLayoutBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Collects 4 slots: the root at 0 plus the three views named in viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.badgeLayout = (com.obdavia.hospital.doctor.widget.BadgeLayout) bindings[3];
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the child views were found by id and keep theirs.
        this.root.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 23 is accepted; other ids return false. A value that is not a String
        // fails the cast.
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
            // Reading and clearing the flags under the same lock keeps a concurrent invalidateAll
            // from being lost. After this pass hasPendingBindings returns false until the next
            // invalidateAll.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static IconLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this tag; otherwise a RuntimeException names the tag that was
        // found.
        if (!"layout/item_icon_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new IconLayoutBinding(bindingComponent, view);
    }
}
