/*
 * Holds the add icon, drug name field and delete icon of one drug row as public fields, and binds
 * no value itself. The constructor maps the four views by their resource ids and calls
 * invalidateAll. executeBindings only clears the flags, so callers set content and listeners on
 * the views directly.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdavia.hospital.doctor.R;

/**
 * Binds item_add_drug_layout. The adapter handles the picture, the name field and the delete icon.
 */
public class ItemAddDrugLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array, 1 to 3, while slot 0 holds
     * the LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.add_image, 1);
        sViewsWithIds.put(R.id.drug_name_edit, 2);
        sViewsWithIds.put(R.id.delete_image, 3);
    }
    // views
    private final LinearLayout mboundView0;
    public final ImageView addImage;
    public final EditText drugNameEdit;
    public final ImageView deleteImage;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemAddDrugLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 is the size of the returned array, and it must exceed every slot read below, 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addImage = (ImageView) bindings[1];
        this.drugNameEdit = (EditText) bindings[2];
        this.deleteImage = (ImageView) bindings[3];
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
        // There are no variables, so every id is refused and nothing is stored.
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
            // Clearing the flags is all a pass does here. It turns hasPendingBindings false and
            // touches no view, so values set by callers stay.
            mDirtyFlags = 0;
        }
    }

    public static ItemAddDrugLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_add_drug_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddDrugLayoutBinding(bindingComponent, view);
    }
}
