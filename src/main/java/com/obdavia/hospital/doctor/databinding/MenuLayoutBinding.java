/*
 * Exposes one ImageText widget inside a LinearLayout root, so callers can configure the menu entry
 * directly. The constructor maps two views, clears the root's tag, ties the binding to the root
 * and schedules a first pass. That pass only clears dirtyFlags, and setVariable recognises only id
 * 23.
 */
package com.obdavia.hospital.doctor.databinding;

import com.obdavia.hospital.doctor.R;

public class MenuLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // R.id.imageText fills slot 1, which the constructor casts to the ImageText field.
        viewsWithIds.put(R.id.imageText, 1);
    }

    public final com.obdavia.hospital.uicore.widget.ImageText imageText;

    private final android.widget.LinearLayout root;

    private java.lang.String text;

    /**
     * -1 sets every bit until invalidateAll stores 0x2; each pass resets the field to 0.
     */
    private long dirtyFlags = -1;

    public MenuLayoutBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Collects 2 slots: the root at 0 and the ImageText at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.imageText = (com.obdavia.hospital.uicore.widget.ImageText) bindings[1];
        this.root = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared; the ImageText was found by id and keeps its own.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Under the same lock as executeBindings, so the pass either sees this 0x2 or runs
                // again for it.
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
        // Other ids return false. A value that is not a String fails the cast with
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
            // Once the flags are zeroed, hasPendingBindings reports false until the next
            // invalidateAll.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static MenuLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout marker, and reports the tag it found.
        if (!"layout/item_menu_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new MenuLayoutBinding(bindingComponent, view);
    }
}
