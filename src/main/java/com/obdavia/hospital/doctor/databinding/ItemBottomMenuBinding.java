/*
 * Keeps typed references to a LinearLayout row and its ImageText child, and accepts one String
 * under variable id 23. The constructor maps both views into a two-slot array. It then calls
 * invalidateAll, which flags a full refresh and schedules executeBindings; that pass only reads
 * and clears the flags. The static bind method checks the root's tag before any of this runs.
 */
package com.obdavia.hospital.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ImageText;

public class ItemBottomMenuBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The ImageText is found by resource id and placed in slot 1, because slot 0 always holds the
     * root.
     */
    private static final SparseIntArray viewsWithIds;

    static {

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageText, 1);

    }
    // views
    public final ImageText imageText;
    private final LinearLayout menuLayout;
    // variables
    private String text;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemBottomMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.imageText = (ImageText) bindings[1];
        this.menuLayout = (LinearLayout) bindings[0];
        this.menuLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1L field default with 0x2. After construction, hasPendingBindings
            // reports true until executeBindings clears the flags.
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
        if (23 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value only: it sets no dirty bit and requests no rebind.
     */
    public void setText(String Text) {
        this.text = Text;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemBottomMenuBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails equals just as a wrong one does, and the exception message shows the
        // tag that was found.
        if (!"layout/item_bottom_menu_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBottomMenuBinding(bindingComponent, view);
    }
}
