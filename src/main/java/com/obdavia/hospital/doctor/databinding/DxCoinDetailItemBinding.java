/*
 * Maps the root LinearLayout and three TextViews with ids from item_dxcoin_detail_layout into
 * public fields, with no variables to bind. bind() verifies the layout tag, the constructor fills
 * remarkView, dateView and valueView and requests a rebind, and executeBindings only clears the
 * pending flags.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.doctor.R;

/**
 * Binds item_dxcoin_detail_layout. The adapter sets the remark, the date and the value.
 */
public class DxCoinDetailItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to a slot: remark_view to 1, date_view to 2 and value_view to 3, while slot 0
     * holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.remark_view, 1);
        sViewsWithIds.put(R.id.date_view, 2);
        sViewsWithIds.put(R.id.value_view, 3);
    }
    // views
    private final LinearLayout mboundView0;
    public final TextView remarkView;
    public final TextView dateView;
    public final TextView valueView;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public DxCoinDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, so bindings[3] is the view found with R.id.value_view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout-name tag, so a second bind() on this root throws.
        this.mboundView0.setTag(null);
        this.remarkView = (TextView) bindings[1];
        this.dateView = (TextView) bindings[2];
        this.valueView = (TextView) bindings[3];
        // Stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses, and it stands for a full rebind.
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
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DxCoinDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout throws, and the message names the tag found.
        if (!"layout/item_dxcoin_detail_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DxCoinDetailItemBinding(bindingComponent, view);
    }
}
