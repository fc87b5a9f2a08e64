/*
 * Wraps a purchasable item row with ten views: name, spec, trade price, retail price and sale
 * amount labels, reduce and add image buttons around a count edit field, and an add-order label.
 * The constructor takes each view from its index in the mapBindings array. invalidateAll then sets
 * mDirtyFlags to 0x2 and requests a rebind. executeBindings only clears the flags, leaving
 * contents and clicks to callers through the public fields. bind checks the root tag before
 * construction.
 */
package com.obdavia.hospital.doctor.databinding;

import android.view.View;

import com.obdavia.hospital.doctor.R;

public class ItemUdtcmbuyingLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine child ids mapped in order to slots 1 to 9; the root layout uses slot 0 without an
     * entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_spec, 2);
        sViewsWithIds.put(R.id.tv_trade_price, 3);
        sViewsWithIds.put(R.id.tv_retail_price, 4);
        sViewsWithIds.put(R.id.tv_saleAmount, 5);
        sViewsWithIds.put(R.id.iv_reduce, 6);
        sViewsWithIds.put(R.id.et_count, 7);
        sViewsWithIds.put(R.id.iv_add, 8);
        sViewsWithIds.put(R.id.tv_add_order, 9);
    }
    // views
    public final android.widget.EditText countEdit;
    public final android.widget.ImageView addButton;
    public final android.widget.ImageView reduceButton;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView addOrderText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView retailPriceText;
    public final android.widget.TextView saleAmountText;
    public final android.widget.TextView specText;
    public final android.widget.TextView tradePriceText;
    // variables
    private String text;
    /**
     * All bits set initially; the constructor narrows this to 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemUdtcmbuyingLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots, the root plus nine children. Each cast below depends on the slot in
        // sViewsWithIds: for example, tradePriceText is slot 3 and retailPriceText is slot 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.countEdit = (android.widget.EditText) bindings[7];
        this.addButton = (android.widget.ImageView) bindings[8];
        this.reduceButton = (android.widget.ImageView) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addOrderText = (android.widget.TextView) bindings[9];
        this.nameText = (android.widget.TextView) bindings[1];
        this.retailPriceText = (android.widget.TextView) bindings[4];
        this.saleAmountText = (android.widget.TextView) bindings[5];
        this.specText = (android.widget.TextView) bindings[2];
        this.tradePriceText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment leaves only 0x2 pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked read, so it agrees with the locked reset in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 23 is accepted; others return false and change nothing.
            if (23 == variableId) {
                setText((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setText(String Text) {
        // Only keeps the string; no dirty bit is set and no rebind is requested.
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
            // Copies and clears the flags under the lock; after this, hasPendingBindings returns
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemUdtcmbuyingLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root view without this exact tag, null included, causes a RuntimeException showing the
        // tag found.
        if (!"layout/item_udtcmbuying_layout_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        ItemUdtcmbuyingLayoutBinding binding = new ItemUdtcmbuyingLayoutBinding(bindingComponent, view);
        return binding;
    }
}
