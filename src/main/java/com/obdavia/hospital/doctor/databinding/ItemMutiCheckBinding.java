/*
 * Binds an OptionValue's name into the text view of the item_muti_check row, next to a check box
 * that is only exposed, never bound. setOptionValue, or setVariable with id 15, stores the value,
 * sets bit 0x1, notifies listeners and schedules a rebind. invalidateAll sets bit 0x2.
 * executeBindings writes the name whenever either bit is set, and writes null if no OptionValue is
 * held.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.OptionValue;
import com.obdavia.hospital.doctor.R;

public class ItemMutiCheckBinding extends ViewDataBinding {

    public static ItemMutiCheckBinding bind(View view, DataBindingComponent component) {
        if (!"layout/item_muti_check_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMutiCheckBinding(component, view);
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the check box has an id entry, at slot 2. The name text view reaches slot 1 through
        // its binding tag, and the root sits at slot 0.
        sViewsWithIds.put(R.id.cb, 2);
    }

    public final CheckBox checkBox;
    public final LinearLayout rootLayout;
    public final TextView name;

    private OptionValue optionValue;
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1;

    public ItemMutiCheckBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // Three slots: the root, the name text view and the check box.
        Object[] bindings = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
        checkBox = (CheckBox) bindings[2];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        name = (TextView) bindings[1];
        // The root and name views have their binding tags cleared once they are mapped.
        name.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit 0x2, which setOptionValue never uses.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String opName = null;

        OptionValue optionValue = this.optionValue;

        // Either bit passes the 0x3 mask. For example, after construction the flags are 2 and no
        // OptionValue is set, so opName stays null and the name text is cleared.
        if ((dirtyFlags & 0x3) != 0) {
            if (optionValue != null) {
                opName = optionValue.name;
            }
        }

        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(name, opName);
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
        // Only variable id 15 is handled, and other ids return false; a value of another type
        // throws ClassCastException.
        if (15 == variableId) {
            setOptionValue((OptionValue) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOptionValue(OptionValue optionValue) {
        this.optionValue = optionValue;
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll, so both bits can be set together.
            dirtyFlags |= 0x1;
        }
        // Notifies with id 15, the same id setVariable accepts, then schedules the pass that
        // writes opName.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
