/*
 * Exposes the date, order number and state text views of one order record row for outside code to
 * fill. The constructor maps them from ids and invalidates; executeBindings only consumes the
 * dirty bits, and setText keeps its string in a private field.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.doctor.R;

public class OrderRecordItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 date, 2 order number, 3 state; with the root in slot 0 the array has 4
     * entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvDate;
    public final TextView tvOrderNumber;
    public final TextView tvState;
    private final LinearLayout rootLayout;
    /**
     * Every method that reads or writes it does so under this object's lock.
     */
    private long dirtyFlags = -1;
    private String text;

    static {
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.tv_order_number, 2);
        sViewsWithIds.put(R.id.tv_state, 3);
    }

    public OrderRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDate = (TextView) bindings[1];
        this.tvOrderNumber = (TextView) bindings[2];
        this.tvState = (TextView) bindings[3];
        // setRootTag links the binding to the root before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
                // A non-null value that is not a String fails the cast; null is stored as is.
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

    public static OrderRecordItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Matching on the exact tag string stops a view from another layout being wrapped by this
        // class.
        if ("layout/item_order_record_layout_0".equals(view.getTag())) {
            return new OrderRecordItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
