/*
 * Holds the views of a vaccine order row for outside code. An ImageView and six TextViews are
 * found by id in mapBindings and exposed as public fields. No variable is accepted and nothing is
 * bound, so a pass only zeroes the dirty flag set by invalidateAll. hasPendingBindings therefore
 * turns false after the first pass.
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
 * Binds item_vaccine_order_layout. The adapter fills the image and the texts.
 */
public class ItemVaccineOrderLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Values are slots in the mapBindings array: 1 is cast to an ImageView and 2 to 7 to
        // TextViews, so reordering here must be mirrored in the constructor.
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.baby_name_text, 2);
        sViewsWithIds.put(R.id.sex_text, 3);
        sViewsWithIds.put(R.id.birthday_text, 4);
        sViewsWithIds.put(R.id.vaccine_name_text, 5);
        sViewsWithIds.put(R.id.date_text, 6);
        sViewsWithIds.put(R.id.state_text, 7);
    }
    // views
    private final LinearLayout mboundView0;
    public final ImageView imageView;
    public final TextView babyNameText;
    public final TextView sexText;
    public final TextView birthdayText;
    public final TextView vaccineNameText;
    public final TextView dateText;
    public final TextView stateText;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemVaccineOrderLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus the seven id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's layout tag is cleared; the id-mapped views keep theirs.
        this.mboundView0.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.babyNameText = (TextView) bindings[2];
        this.sexText = (TextView) bindings[3];
        this.birthdayText = (TextView) bindings[4];
        this.vaccineNameText = (TextView) bindings[5];
        this.dateText = (TextView) bindings[6];
        this.stateText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use, so plain assignment loses no pending state.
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
        // No variable id is accepted; false tells the caller the value was ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock keeps a concurrent invalidateAll from being lost
        // between the read and the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemVaccineOrderLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws before any mapping is done.
        if (!"layout/item_vaccine_order_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVaccineOrderLayoutBinding(bindingComponent, view);
    }
}
