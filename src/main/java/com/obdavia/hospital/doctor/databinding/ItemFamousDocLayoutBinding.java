/*
 * Holds the views of one doctor row as public fields for callers to fill: an image and the
 * TextViews trueName, positionalName, departmentsName, hospitalName and skilled. bind checks the
 * layout tag, and the constructor maps seven views by id and calls invalidateAll. executeBindings
 * clears the flags without writing any view, since no variable is bound.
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
 * Binds item_famous_doc_layout. The adapter fills the image and the texts.
 */
public class ItemFamousDocLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids map to slots 1 to 6, while slot 0, the LinearLayout, needs no id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.true_name, 2);
        sViewsWithIds.put(R.id.positional_name, 3);
        sViewsWithIds.put(R.id.departments_name, 4);
        sViewsWithIds.put(R.id.hospital_name, 5);
        sViewsWithIds.put(R.id.skilled, 6);
    }
    // views
    private final LinearLayout mboundView0;
    public final ImageView image;
    public final TextView trueName;
    public final TextView positionalName;
    public final TextView departmentsName;
    public final TextView hospitalName;
    public final TextView skilled;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemFamousDocLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 sizes the array for slots 0 to 6. A wrong view type in a slot throws
        // ClassCastException at the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image = (ImageView) bindings[1];
        this.trueName = (TextView) bindings[2];
        this.positionalName = (TextView) bindings[3];
        this.departmentsName = (TextView) bindings[4];
        this.hospitalName = (TextView) bindings[5];
        this.skilled = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the sole flag bit, and nonzero flags mean a pass is due.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the lock that executeBindings uses, so a pass that has just
            // reset them is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false, because this binding has no variables.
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
            // This reset is the whole pass, so the texts and image keep what callers set.
            mDirtyFlags = 0;
        }
    }

    public static ItemFamousDocLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a null or different tag rather than mapping views into these fields.
        if (!"layout/item_famous_doc_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFamousDocLayoutBinding(bindingComponent, view);
    }
}
