/*
 * Holds typed references to a to-do row: date and time labels, an icon image, a description and a
 * state label inside a root layout. The constructor reads the six views from the mapBindings array
 * by index, then invalidateAll sets mDirtyFlags to 0x2 and requests a rebind. executeBindings only
 * resets the flags, so callers fill the views. bind verifies the root tag first.
 */
package com.obdavia.hospital.doctor.databinding;

import android.view.View;

import com.obdavia.hospital.doctor.R;

public class ItemTodoLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five child ids mapped to slots 1 to 5; the root is slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.iv, 3);
        sViewsWithIds.put(R.id.tv_des, 4);
        sViewsWithIds.put(R.id.tv_state, 5);
    }
    // views
    public final android.widget.ImageView iconImage;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView dateText;
    public final android.widget.TextView descText;
    public final android.widget.TextView stateText;
    public final android.widget.TextView timeText;
    // variables
    private String text;
    /**
     * Every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemTodoLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots; for example iconImage is read from slot 3, the slot given to iv in the map
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.iconImage = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (android.widget.TextView) bindings[1];
        this.descText = (android.widget.TextView) bindings[4];
        this.stateText = (android.widget.TextView) bindings[5];
        this.timeText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Exactly 0x2 after this call, whatever was pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is set; the read is locked like the reset.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 23 is handled; any other id returns false, and a non-String value makes the cast
            // throw.
            if (23 == variableId) {
                setText((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setText(String Text) {
        // Stores the value without setting a flag or asking for a rebind.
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
            // Takes and zeroes the flags atomically; no view is updated here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemTodoLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws if the root's tag is null or not this layout's tag, including the found tag in
        // the message.
        if (!"layout/item_todo_layout_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        ItemTodoLayoutBinding binding = new ItemTodoLayoutBinding(bindingComponent, view);
        return binding;
    }
}
