/*
 * Exposes the views of an order detail row: a root layout plus name, count and price labels, which
 * callers fill in. The constructor takes the four views from the mapBindings array by index.
 * invalidateAll then sets mDirtyFlags to 0x2 and requests a rebind. executeBindings reads and
 * clears the flags without writing any view. The static bind method checks the root tag first.
 */
package com.obdavia.hospital.doctor.databinding;

import android.view.View;

import com.obdavia.hospital.doctor.R;

public class ItemTcmOrderDetailLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Name, count and price labels take slots 1, 2 and 3; the root is slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_count, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView countText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView priceText;
    // variables
    private String text;
    /**
     * Every bit set initially, until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemTcmOrderDetailLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots; for example countText is read from slot 2 because tv_count is mapped to 2
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[2];
        this.nameText = (android.widget.TextView) bindings[1];
        this.priceText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Exactly 0x2 afterwards, whatever was pending before.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked read, consistent with the locked reset in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 23 is the one accepted id; others return false unchanged.
            if (23 == variableId) {
                setText((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setText(String Text) {
        // Keeps the value only; no flag is set and no rebind is requested.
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
            // Swap to zero under the lock, which clears the pending state reported by
            // hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemTcmOrderDetailLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag on the root view ends in a RuntimeException naming that tag.
        if (!"layout/item_tcm_order_detail_layout_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        ItemTcmOrderDetailLayoutBinding binding = new ItemTcmOrderDetailLayoutBinding(bindingComponent, view);
        return binding;
    }
}
