/*
 * Wraps a small-icon row: a relative-layout root holding one image view found by id and exposed
 * for the caller to fill. A string can be stored through setVariable or setValue, but
 * executeBindings only clears the dirty flags and writes nothing. The flags start with every bit
 * set, become 2 after invalidateAll, and drop to zero once executeBindings runs.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdavia.hospital.doctor.R;

public class ItemSmallIconLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivIcon;
    private final RelativeLayout rootLayout;
    private String value;
    private long mDirtyFlags = -1L;

    static {
        // The icon is the one id-mapped view, placed in slot 1.
        sViewsWithIds.put(R.id.iv_icon, 1);
    }

    public ItemSmallIconLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the icon at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        ivIcon = (ImageView) bindings[1];
        rootLayout = (RelativeLayout) bindings[0];
        // The root tag is cleared before setRootTag attaches this binding to the view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 23 is the only accepted variable; any other id returns false.
        if (23 == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setValue(String Value) {
        this.value = Value;
    }

    public static ItemSmallIconLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view whose tag does not match this layout, including a null tag.
        if (!"layout/item_small_icon_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSmallIconLayoutBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset share the lock with invalidateAll and hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the refresh bit, so hasPendingBindings reports true until
            // the next executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
