/*
 * Holds the image, name, address and introduction views of one clinic list row as public fields
 * for callers to fill. bind checks the layout tag, and the constructor maps five views by id and
 * calls invalidateAll. executeBindings resets the flags without touching any view, since no
 * variable is bound.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.doctor.R;

/**
 * Binds item_famous_clinic_list_layout. The adapter fills the image, the name, the address and the
 * introduction.
 */
public class ItemFamousClinicListLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 4 in the order read in the constructor, with address in slot 3 and
     * introduction in slot 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.address, 3);
        sViewsWithIds.put(R.id.introduction, 4);
    }
    // views
    private final LinearLayout mboundView0;
    public final ImageView image;
    public final TextView name;
    public final TextView address;
    public final TextView introduction;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemFamousClinicListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 sizes the array for slots 0 to 4. Each cast throws ClassCastException if the layout
        // holds another view type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image = (ImageView) bindings[1];
        this.name = (TextView) bindings[2];
        this.address = (TextView) bindings[3];
        this.introduction = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is one flag bit only, and setting it makes the next pass due.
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
        // Every id is refused, so nothing can be bound through setVariable.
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
            // Zeroing the flags is the whole pass, so hasPendingBindings turns false after it.
            mDirtyFlags = 0;
        }
    }

    public static ItemFamousClinicListLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag or another layout's tag throws instead of being bound.
        if (!"layout/item_famous_clinic_list_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFamousClinicListLayoutBinding(bindingComponent, view);
    }
}
