/*
 * Wraps a cart row layout with seven views: a root, a name label, reduce and add image buttons
 * around a count edit field, a price label and a check image. The constructor maps them by index
 * from the mapBindings array, and invalidateAll sets mDirtyFlags to 0x2 and requests a rebind.
 * executeBindings only clears the flags, so contents and click handling are left to callers of the
 * public fields. bind verifies the root tag before building an instance.
 */
package com.obdavia.hospital.doctor.databinding;

import android.view.View;

import com.obdavia.hospital.doctor.R;

public class ItemTcmCartLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six child ids mapped to slots 1 to 6; slot 0 is the root layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.iv_reduce, 2);
        sViewsWithIds.put(R.id.et_count, 3);
        sViewsWithIds.put(R.id.iv_add, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.iv_check, 6);
    }
    // views
    public final android.widget.EditText countEdit;
    public final android.widget.ImageView addButton;
    public final android.widget.ImageView checkButton;
    public final android.widget.ImageView reduceButton;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView nameText;
    public final android.widget.TextView priceText;
    // variables
    private String text;
    /**
     * All bits set at first; the constructor's invalidateAll reduces this to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemTcmCartLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, one per view; each cast below trusts the slot numbers in sViewsWithIds, so
        // adding a view means updating the count, the map and the casts together.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.countEdit = (android.widget.EditText) bindings[3];
        this.addButton = (android.widget.ImageView) bindings[4];
        this.checkButton = (android.widget.ImageView) bindings[6];
        this.reduceButton = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.priceText = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 before scheduling a rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag check is locked so it agrees with the reset in executeBindings.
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
            // Accepts id 23 only; any other id returns false, and a non-String value makes the
            // cast throw.
            if (23 == variableId) {
                setText((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setText(String Text) {
        // Stores the string without touching mDirtyFlags or requesting a rebind.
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
            // Copies and zeroes the flags atomically, so hasPendingBindings turns false after this
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemTcmCartLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the root's tag is absent or belongs to another layout, showing the tag
        // found.
        if (!"layout/item_tcm_cart_layout_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        ItemTcmCartLayoutBinding binding = new ItemTcmCartLayoutBinding(bindingComponent, view);
        return binding;
    }
}
