/*
 * Holds the views of a service row for outside code. An avatar ImageView and five TextViews are
 * found by id in mapBindings and exposed as public fields. No variable is accepted and there is no
 * bound expression, so the binding never writes to these views. Its flag bookkeeping only lets the
 * runtime see a pending pass until the first one has run.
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
 * Binds item_user_service_layout. The adapter fills the avatar and the texts.
 */
public class ItemUserServiceLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is the view's slot in the mapBindings array and must match the constructor's
        // cast: 1 is read as an ImageView, 2 to 6 as TextViews.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.sex_text, 3);
        sViewsWithIds.put(R.id.service_type_text, 4);
        sViewsWithIds.put(R.id.time_text, 5);
        sViewsWithIds.put(R.id.state_text, 6);
    }
    // views
    private final LinearLayout mboundView0;
    public final ImageView avatar;
    public final TextView nameText;
    public final TextView sexText;
    public final TextView serviceTypeText;
    public final TextView timeText;
    public final TextView stateText;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemUserServiceLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six id-mapped views. Only the root's layout tag is cleared,
        // before setRootTag attaches this binding to it.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatar = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.sexText = (TextView) bindings[3];
        this.serviceTypeText = (TextView) bindings[4];
        this.timeText = (TextView) bindings[5];
        this.stateText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With a single flag bit in use, assignment and OR give the same result.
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
        // Every id is refused, so passing a variable through the generic setVariable does nothing
        // and returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock is the whole pass; afterwards hasPendingBindings
        // returns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemUserServiceLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is read before the constructor clears it. A view not inflated from this layout,
        // or with no tag, throws.
        if (!"layout/item_user_service_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserServiceLayoutBinding(bindingComponent, view);
    }
}
