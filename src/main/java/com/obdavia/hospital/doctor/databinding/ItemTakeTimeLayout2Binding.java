/*
 * Gives typed access to the four views of a take-time row: a root, a time label, a count edit
 * field and a unit label, which callers fill in themselves. The constructor maps the views by
 * index, then invalidateAll sets mDirtyFlags to 0x2 and requests a rebind. executeBindings only
 * swaps the flags back to zero and writes no view. The static bind method checks the root tag
 * before building an instance.
 */
package com.obdavia.hospital.doctor.databinding;

import android.view.View;

import com.obdavia.hospital.doctor.R;

public class ItemTakeTimeLayout2Binding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 3 of the mapBindings array; slot 0 is the root, which needs no
     * entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.et_take_count, 2);
        sViewsWithIds.put(R.id.tv_unit, 3);
    }
    // views
    public final android.widget.EditText takeCount;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView timeText;
    public final android.widget.TextView unitText;
    // variables
    private String text;
    /**
     * Starts with every bit set, then the constructor's invalidateAll overwrites it with 0x2, so
     * hasPendingBindings is true until the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public ItemTakeTimeLayout2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, index 0 to 3; the casts below depend on these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.takeCount = (android.widget.EditText) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[1];
        this.unitText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, replacing whatever bits were pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 23 is accepted; any other id returns false, and a value that is not a String
            // makes the cast throw.
            if (23 == variableId) {
                setText((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the string only; it neither changes mDirtyFlags nor requests a rebind.
     */
    public void setText(String Text) {
        this.text = Text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one locked step, which is what makes
            // hasPendingBindings return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemTakeTimeLayout2Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different root tag throws a RuntimeException that names the tag actually
        // found.
        if (!"layout/item_take_time_layout2_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        ItemTakeTimeLayout2Binding binding = new ItemTakeTimeLayout2Binding(bindingComponent, view);
        return binding;
    }
}
