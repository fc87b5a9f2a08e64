/*
 * Maps the root of item_family_layout and its five child views into fields that the adapter fills
 * by hand, and keeps the root private. Construction maps the views, records the binding on the
 * root and schedules a pass through invalidateAll. The pass only takes the dirty flag and resets
 * it, since no view is bound to data. bind checks the root's tag before constructing.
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
 * Binds item_family_layout. The adapter fills the avatar, the names, the combo and the state.
 */
public class FamilyItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers for mapBindings. Slot 0 is the root, so these five ids use 1 to 5 and the
        // array has 6 entries.
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.name_view, 2);
        sViewsWithIds.put(R.id.member_view, 3);
        sViewsWithIds.put(R.id.combo_view, 4);
        sViewsWithIds.put(R.id.state_view, 5);
    }
    // views
    private final LinearLayout mboundView0;
    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView memberView;
    public final TextView comboView;
    public final TextView stateView;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public FamilyItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 6 must stay one more than the highest slot above, or the cast below for that
        // view fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag first so setRootTag can place the binding on the root. A root
        // bound once is then refused by bind.
        this.mboundView0.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.nameView = (TextView) bindings[2];
        this.memberView = (TextView) bindings[3];
        this.comboView = (TextView) bindings[4];
        this.stateView = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit here and means "rebind everything". hasPendingBindings
            // reports true until executeBindings resets it to 0.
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
        // This binding has no variables, so it returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields passed to super, no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a flag set by invalidateAll on
            // another thread is not lost between the read and the reset.
            mDirtyFlags = 0;
        }
    }

    public static FamilyItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the tag differs, which covers a view from another layout and a root that has
        // already been bound.
        if (!"layout/item_family_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FamilyItemBinding(bindingComponent, view);
    }
}
