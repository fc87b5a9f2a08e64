/*
 * Maps the root of item_flup_family_layout and five child views into fields. Those are an avatar,
 * three text fields and a delete control that is a TextView; the adapter fills and wires them. The
 * constructor maps the views, stores the binding on the root and marks it dirty. executeBindings
 * only clears that mark, and bind guards the layout tag.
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
 * Binds item_flup_family_layout. The adapter fills the member and handles the follow-up button.
 */
public class FlupFamilyLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These are the mapBindings slot numbers. Slot 0 is reserved for the root, so the ids take
        // 1 to 5 and the array size is 6.
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.gender_text, 3);
        sViewsWithIds.put(R.id.age_text, 4);
        sViewsWithIds.put(R.id.delete_button, 5);
    }
    // views
    private final LinearLayout mboundView0;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView genderText;
    public final TextView ageText;
    /**
     * Typed as a TextView because that is how it is cast from slot 5, so a listener attached to it
     * sees a TextView.
     */
    public final TextView deleteButton;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public FlupFamilyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag so setRootTag can store the binding in its place. The same root
        // then cannot pass bind again.
        this.mboundView0.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.genderText = (TextView) bindings[3];
        this.ageText = (TextView) bindings[4];
        this.deleteButton = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A lone flag 0x1 meaning a full rebind. It keeps hasPendingBindings true until the
            // next pass clears it.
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
        // There are no variables to accept, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (0 in the super call), so no field change can trigger
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The read and the reset happen as one step under the lock, so a concurrent
            // invalidateAll is either consumed now or seen next time.
            mDirtyFlags = 0;
        }
    }

    public static FlupFamilyLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view not tagged with this layout, including a root already bound.
        if (!"layout/item_flup_family_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FlupFamilyLayoutBinding(bindingComponent, view);
    }
}
