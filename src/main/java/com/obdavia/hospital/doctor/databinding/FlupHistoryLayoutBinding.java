/*
 * Maps the root of item_flup_history_layout and one ZebraLayout child that the adapter uses for
 * the row title. The constructor maps the two views, stores the binding on the root and schedules
 * a pass. That pass only clears the dirty flag, and bind checks the layout tag first.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

/**
 * Binds item_flup_history_layout. The adapter sets the row title.
 */
public class FlupHistoryLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 in the mapBindings array, because slot 0 is the root; so the array size is 2.
        sViewsWithIds.put(R.id.title_view, 1);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Cast from slot 1 to the custom ZebraLayout type, so the view in the layout must be that
     * class or the constructor throws ClassCastException.
     */
    public final ZebraLayout titleView;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public FlupHistoryLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag before setRootTag stores the binding, so a second bind on this
        // root fails.
        this.mboundView0.setTag(null);
        this.titleView = (ZebraLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag and means everything must rebind.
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
        // No variables are declared, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields, there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The lock keeps the read and the reset together, so a flag set concurrently is not
            // dropped.
            mDirtyFlags = 0;
        }
    }

    public static FlupHistoryLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_flup_history_layout_0".equals(view.getTag())) {
            // Accepts only a root that still carries this layout's tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FlupHistoryLayoutBinding(bindingComponent, view);
    }
}
