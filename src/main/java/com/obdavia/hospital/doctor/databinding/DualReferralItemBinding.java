/*
 * Maps the root LinearLayout and two TextViews with ids from item_dual_referral_layout into
 * fields, and binds no variables. bind() checks the layout tag before constructing. The
 * constructor fills nameView and dateView, ties itself to the root and asks for a rebind, in which
 * executeBindings only clears the dirty flags.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.doctor.R;

/**
 * Binds item_dual_referral_layout. The adapter sets the name and the date.
 */
public class DualReferralItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.name_view maps to slot 1 and R.id.date_view to slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name_view, 1);
        sViewsWithIds.put(R.id.date_view, 2);
    }
    // views
    private final LinearLayout mboundView0;
    public final TextView nameView;
    public final TextView dateView;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public DualReferralItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields.
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag makes any later bind() on this root fail.
        this.mboundView0.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.dateView = (TextView) bindings[2];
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
        // Any nonzero flag, including the initial -1, counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound, so resetting the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }

    public static DualReferralItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_dual_referral_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DualReferralItemBinding(bindingComponent, view);
    }
}
