/*
 * Binds one package content row, exposing a combo name view and a content view by id. Calls flow
 * from bind to the constructor, then to invalidateAll and requestRebind, and the rebind pass ends
 * in executeBindings clearing the dirty bits without touching either view.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.doctor.R;

public class PackageContentItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block and afterwards only read, by each constructor's mapBindings
     * call.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    public final TextView tvComboName;
    public final TextView tvContent;
    private long dirtyFlags = -1;
    private String text;

    static {
        sViewsWithIds.put(R.id.tv_combo_name, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
    }

    public PackageContentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root at 0, combo name at 1, content at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Nulls the root's layout tag after mapping, so this root can't be bound twice through
        // bind.
        this.rootLayout.setTag(null);
        this.tvComboName = (TextView) bindings[1];
        this.tvContent = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the one in executeBindings so a reset there can't erase a newer 2.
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
            // Returning true tells the caller id 23 was handled here.
            case 23:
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

    public static PackageContentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag must match exactly, suffix included; anything else throws.
        if ("layout/item_package_content_layout_0".equals(view.getTag())) {
            return new PackageContentItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
