/*
 * Binds one form-type row. setFormType stores the FormType, sets bit 0x1 and requests a rebind.
 * executeBindings then copies formName into the private TextView. Neither view is public, so
 * callers change the row only through setFormType or setVariable. The dirty flags shared by these
 * methods are guarded by the lock on this object.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.FormType;

/**
 * Binds item_form_type_layout. The name comes from the FormType.
 */
public class ItemFormTypeLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    // variables
    private FormType mFormType;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemFormTypeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 2: the root at slot 0 and the text view at slot 1, both tracked through layout tags
        // because no id map is given.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces the next executeBindings pass through the 0x3 test even when no form
            // type was set, so the text starts out cleared.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 28 is routed to setFormType and returns true; any other id returns false with no
        // change.
        if (28 == variableId) {
            setFormType((FormType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFormType(FormType formType) {
        // The form type is stored before the flag, so the pass requested at the end reads it.
        this.mFormType = formType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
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
            // Clearing under the same lock as the setters keeps a bit raised during this pass from
            // being lost.
            mDirtyFlags = 0;
        }
        String formTypeFormName = null;
        FormType formType = mFormType;

        // Example: flags 0x1 after setFormType give 0x1 & 0x3 = 1, so formName is written; flags 0
        // skip the write.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null formType clears the views, so a recycled row keeps no old text.
            if (formType != null) {
                formTypeFormName = formType.formName;
            }
            TextViewBindingAdapter.setText(this.mboundView1, formTypeFormName);
        }
    }

    public static ItemFormTypeLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_form_type_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFormTypeLayoutBinding(bindingComponent, view);
    }
}
