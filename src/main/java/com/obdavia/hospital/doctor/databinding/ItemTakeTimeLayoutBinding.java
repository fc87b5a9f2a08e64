/*
 * Holds typed references to the four views of a take-time row: a root layout, a time label, a
 * count edit field and a unit label. The constructor fills them from the mapBindings array, then
 * invalidateAll sets mDirtyFlags to 0x2 and asks for a rebind. executeBindings reads and clears
 * the flags without writing any view, so callers set the view contents themselves. Construction
 * goes through the static bind method, which first checks the root view's tag.
 */
package com.obdavia.hospital.doctor.databinding;

import android.view.View;

import com.obdavia.hospital.doctor.R;

public class ItemTakeTimeLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index for the three child views; the root takes slot 0 without an entry.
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
     * -1L sets every bit; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemTakeTimeLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array of four slots; each cast below reads the slot given in sViewsWithIds.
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
                // Assignment, not OR, so the flags are exactly 0x2 after this call.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked so the check sees the value executeBindings last reset.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 23 is the only one handled; others return false with no change.
            if (23 == variableId) {
                setText((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setText(String Text) {
        // Only keeps the value; the flags and pending rebinds are left as they are.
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
            // Flag snapshot and reset in one synchronized block, so no update is lost between the
            // two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemTakeTimeLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root view whose tag differs from this layout's tag, including a null tag.
        if (!"layout/item_take_time_layout_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        ItemTakeTimeLayoutBinding binding = new ItemTakeTimeLayoutBinding(bindingComponent, view);
        return binding;
    }
}
