/*
 * Wraps the single text view of one price row, exposing it as tvLabel. bind checks the tag and
 * constructs; the constructor maps the root and R.id.tv into two slots, clears the root tag and
 * schedules a rebind that only resets the dirty bits.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.doctor.R;

public class PriceItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.tv sits at slot 1 behind the root at 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvLabel;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;
    private String text;

    static {
        sViewsWithIds.put(R.id.tv, 1);
    }

    public PriceItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: one for the root, one for the label.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLabel = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 2 is ever set, so plain assignment is enough.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending; executeBindings is the only place that sets 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 23:
                // A null value is accepted and stored; a non-String throws on the cast.
                setText((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static PriceItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The message carries the actual tag to show which layout was inflated.
        if ("layout/item_price_layout_0".equals(view.getTag())) {
            return new PriceItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
