/*
 * Binds a vision check row. The result ImageView found by id is public for outside code, and a
 * VisionCheckBean can be stored through setBean or setVariable. executeBindings reads no bean
 * field and only clears the flags. invalidateAll sets bit 0x2 once from the constructor; after
 * that first pass nothing sets a flag again until invalidateAll is called.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdavia.hospital.core.entry.VisionCheckBean;
import com.obdavia.hospital.doctor.R;

/**
 * Binds item_vision_check and holds a VisionCheckBean. The adapter sets the result icon.
 */
public class ItemVisionCheckBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_result, 1);
    }
    // views
    private final LinearLayout mboundView0;
    public final ImageView ivResult;
    // variables
    private VisionCheckBean mBean;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemVisionCheckBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and ivResult at 1 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivResult = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; setBean sets no bit of its own.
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
        // Only this id is accepted; it routes through setBean, so the same rule about rebinding
        // applies.
        if (24 == variableId) {
            setBean((VisionCheckBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the bean only. No view reads it, so no rebind is requested.
     */
    public void setBean(VisionCheckBean bean) {
        this.mBean = bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 passed to super), so nothing calls back into
        // this method with a change to track.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A pass only takes and zeroes the flags; the stored bean is left as it is.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemVisionCheckBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or with a null tag, gets a RuntimeException.
        if (!"layout/item_vision_check_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVisionCheckBinding(bindingComponent, view);
    }
}
