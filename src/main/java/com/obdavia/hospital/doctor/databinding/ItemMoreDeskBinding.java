/*
 * Gives typed access to the icon, title, description and option views of the item_more_desk row,
 * and tracks pending rebinds in dirtyFlags. bind validates the root tag, the constructor maps the
 * four ids plus the root, and invalidateAll sets the flags and schedules executeBindings.
 * executeBindings clears the flags without writing any view, and setFunction only stores the
 * FunctionBean.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.FunctionBean;
import com.obdavia.hospital.doctor.R;

/**
 * 更多 item-function
 */
public class ItemMoreDeskBinding extends ViewDataBinding {

    public static ItemMoreDeskBinding bind(View view, DataBindingComponent component) {
        // A view carrying any other tag, or none, causes a RuntimeException that includes the tag
        // it found.
        if (!"layout/item_more_desk_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMoreDeskBinding(component, view);
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four view ids to slots 1 to 4; slot 0 of the mapped array is always the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_des, 3);
        sViewsWithIds.put(R.id.tv_option, 4);
    }

    public final ImageView icon;
    public final TextView description;
    public final TextView option;
    public final TextView title;

    private final LinearLayout rootLayout;
    private FunctionBean function;
    /**
     * Begins with all bits set; after the constructor's invalidateAll it holds 2 until
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ItemMoreDeskBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // Requests 5 slots, the root plus four ids; a view of the wrong type at an id fails on the
        // cast with ClassCastException.
        Object[] bindings = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        icon = (ImageView) bindings[1];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        description = (TextView) bindings[3];
        option = (TextView) bindings[4];
        title = (TextView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 2 marks a full rebind; requestRebind schedules the pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags to 0 under the lock, which is what turns hasPendingBindings false
            // after a pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is handled and other ids return false; a value that is not a
        // FunctionBean throws ClassCastException.
        if (2 == variableId) {
            setFunction((FunctionBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setFunction(FunctionBean function) {
        // Assigns the bean without marking dirtyFlags or requesting a rebind.
        this.function = function;
    }
}
