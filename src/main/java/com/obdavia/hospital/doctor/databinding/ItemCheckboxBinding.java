/*
 * Wraps a RelativeLayout holding an EditText and a delete ImageView, exposes both as public
 * fields, and accepts a String under variable id 23. The constructor maps three slots, the root by
 * its tag and the two children by resource id. It then calls invalidateAll to set flag 0x2 and
 * schedule a pass that only clears the flags. setText keeps the string without touching the
 * EditText, and bind checks the root tag first.
 */
package com.obdavia.hospital.doctor.databinding;

import android.view.View;

import com.obdavia.hospital.doctor.R;

public class ItemCheckboxBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {

        viewsWithIds = new android.util.SparseIntArray();
        // The EditText goes to slot 1 and the delete icon to slot 2; the constructor reads them at
        // those indexes.
        viewsWithIds.put(R.id.et, 1);
        viewsWithIds.put(R.id.iv_del, 2);

    }
    // views
    public final android.widget.EditText editText;
    public final android.widget.ImageView deleteIcon;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private String text;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemCheckboxBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two children mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.editText = (android.widget.EditText) bindings[1];
        this.deleteIcon = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings, false after it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 23 leaves the text field untouched and returns false.
        if (23 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(String Text) {
        // The EditText content is not changed by this call.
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

    public static ItemCheckboxBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws before any mapping happens.
        if (!"layout/item_checkbox_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCheckboxBinding(bindingComponent, view);
    }
}
