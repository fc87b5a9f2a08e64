/*
 * Shows an OptionValue's name next to a radio button in a single-choice row. setOption stores the
 * option, sets dirty bit 1, notifies property 15 and requests a rebind. executeBindings snapshots
 * and clears the flags and writes option.name to the name view when bit 1 or the refresh bit 2 is
 * set. The radio button is found by id and exposed, but its checked state is not bound here, so
 * callers set it.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.OptionValue;
import com.obdavia.hospital.doctor.R;

public class ItemSingleCheckBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RadioButton radioButton;
    public final TextView name;
    public final LinearLayout rootLayout;
    private OptionValue option;
    private long mDirtyFlags = -1L;

    static {
        // Only rb is mapped by id, to slot 2; the name view at slot 1 is found by its layout tag.
        sViewsWithIds.put(R.id.rb, 2);
    }

    public ItemSingleCheckBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the name text and the radio button.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        radioButton = (RadioButton) bindings[2];
        name = (TextView) bindings[1];
        // Only the tag-found name view and the root have their tags cleared.
        name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 routes to setOption; any other id returns false.
        if (15 == variableId) {
            setOption((OptionValue) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOption(OptionValue Option) {
        this.option = Option;
        synchronized (this) {
            // Bit 1 marks a changed option and is covered by the 0x3 mask below.
            mDirtyFlags |= 1;
        }
        // Notifies property 15, then schedules the rebind that writes the name.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public static ItemSingleCheckBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_single_check_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSingleCheckBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String optionName = null;
        OptionValue option = this.option;

        // For example, with the flags at 1 after setOption, 1 & 3 = 1, so option.name is read; a
        // null option leaves the text null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (option != null) {
                optionName = option.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Skipped entirely when the flags are zero, so an unchanged row keeps its text.
            TextViewBindingAdapter.setText(this.name, optionName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The refresh bit makes the next executeBindings rewrite the name even without a new
            // option.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit remains, from construction until executeBindings has run.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
