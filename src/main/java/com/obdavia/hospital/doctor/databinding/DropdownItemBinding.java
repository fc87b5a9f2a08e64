/*
 * Exposes a dropdown row's icon and title views, both located by id, and its RelativeLayout root
 * as public fields. The title variable (id 23) is only stored. executeBindings sets no view text;
 * it just takes and zeroes the dirty flags under the lock, and that ends hasPendingBindings
 * returning true.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.doctor.R;

public class DropdownItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivIcon;
    public final RelativeLayout rootLayout;
    public final TextView tvTitle;
    private String title;
    private long dirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        // The icon is slot 1 and the title is slot 2; slot 0 is the root, so mapBindings is asked
        // for 3.
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public DropdownItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivIcon = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root tag is cleared after mapping; bind checks that tag, so bind on this same view
        // would then fail.
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits-set initial value with 0x2 and schedules a pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 23 is matched; any other id returns false.
        if (23 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroed under the same lock that invalidateAll uses.
            this.dirtyFlags = 0;
        }
    }

    public static DropdownItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views without this layout's tag, reporting the tag found.
        if (!"layout/item_dropdown_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DropdownItemBinding(bindingComponent, view);
    }
}
