/*
 * Binds a product row for buying, with eleven views: name and several info labels, a price, a sale
 * amount, reduce and add image buttons around a count edit field, and an add-order label. The
 * constructor maps each view from its index in the mapBindings array, then invalidateAll sets
 * mDirtyFlags to 0x2 and requests a rebind. executeBindings only clears those flags, so the labels
 * and buttons are driven by callers through the public fields. bind checks the root tag before
 * creating the binding.
 */
package com.obdavia.hospital.doctor.databinding;

import android.view.View;

import com.obdavia.hospital.doctor.R;

public class ItemTcmbuyingLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten child ids mapped in order to slots 1 to 10; the root layout is slot 0 and is not listed.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_sm, 2);
        sViewsWithIds.put(R.id.tv_cs, 3);
        sViewsWithIds.put(R.id.tv_place, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_saleAmount, 6);
        sViewsWithIds.put(R.id.iv_reduce, 7);
        sViewsWithIds.put(R.id.et_count, 8);
        sViewsWithIds.put(R.id.iv_add, 9);
        sViewsWithIds.put(R.id.tv_add_order, 10);
    }
    // views
    public final android.widget.EditText countEdit;
    public final android.widget.ImageView addButton;
    public final android.widget.ImageView reduceButton;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView addOrderText;
    public final android.widget.TextView csText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView placeText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView saleAmountText;
    public final android.widget.TextView smText;
    // variables
    private String text;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemTcmbuyingLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots, the root plus ten children. Each cast below reads the slot named in
        // sViewsWithIds: for example, countEdit comes from slot 8, the slot given to et_count.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.countEdit = (android.widget.EditText) bindings[8];
        this.addButton = (android.widget.ImageView) bindings[9];
        this.reduceButton = (android.widget.ImageView) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addOrderText = (android.widget.TextView) bindings[10];
        this.csText = (android.widget.TextView) bindings[3];
        this.nameText = (android.widget.TextView) bindings[1];
        this.placeText = (android.widget.TextView) bindings[4];
        this.priceText = (android.widget.TextView) bindings[5];
        this.saleAmountText = (android.widget.TextView) bindings[6];
        this.smText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves exactly 0x2 pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any flag bit is set, read under the same lock as the
            // reset.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Handles id 23 only; any other id returns false, and a non-String value makes the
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
        // Stores the value without marking anything dirty or scheduling a rebind.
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
            // Takes and clears the flags in one locked step; no view is written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemTcmbuyingLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root tag matches this layout's tag exactly; a null tag fails too.
        if (!"layout/item_tcmbuying_layout_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        ItemTcmbuyingLayoutBinding binding = new ItemTcmbuyingLayoutBinding(bindingComponent, view);
        return binding;
    }
}
