/*
 * Exposes a history row's views to outside code. The root LinearLayout is public as contentView,
 * next to three TextViews and a delete ImageView found by id. No variable is accepted and no view
 * is written by the binding. A pass only zeroes the flag that invalidateAll sets, once from the
 * constructor and again on each later call.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.doctor.R;

/**
 * Binds item_vc_history. The adapter fills the texts and handles the row and its delete icon.
 */
public class ItemVcHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Values are slots in the mapBindings array: 1 to 3 are cast to TextViews and 4 to an
        // ImageView in the constructor.
        sViewsWithIds.put(R.id.name_text, 1);
        sViewsWithIds.put(R.id.value_text, 2);
        sViewsWithIds.put(R.id.time_text, 3);
        sViewsWithIds.put(R.id.delete_view, 4);
    }
    // views
    public final LinearLayout contentView;
    public final TextView nameText;
    public final TextView valueText;
    public final TextView timeText;
    public final ImageView deleteView;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemVcHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: contentView is the root at 0, then the four id-mapped views 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentView = (LinearLayout) bindings[0];
        // bind has already compared this layout tag before the constructor clears it, so clearing
        // it here does not affect that check.
        this.contentView.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.valueText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        this.deleteView = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Every id is rejected, so setVariable returns false for any input.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock pairs with invalidateAll, so a flag set during a pass survives to the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemVcHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails on a null tag as well, since equals is called on the literal.
        if (!"layout/item_vc_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVcHistoryBinding(bindingComponent, view);
    }
}
