/*
 * Wraps an inflated feedback row so the adapter can reach its views through fields. The
 * constructor maps the root LinearLayout and five TextViews into fields, and the adapter writes to
 * the public ones directly. No variables are declared, so setVariable always refuses and
 * executeBindings only clears the dirty flags. The static bind method is the entry point for an
 * existing view and rejects any root whose tag does not match this layout.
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
 * Binds item_feedback_layout. The adapter fills the texts and the counts.
 */
public class ItemFeedbackLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 1 to 5 are the
     * indexes the constructor reads back below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.unit_view, 2);
        sViewsWithIds.put(R.id.time_view, 3);
        sViewsWithIds.put(R.id.flower_count_view, 4);
        sViewsWithIds.put(R.id.comment_count_view, 5);
    }
    // views
    private final LinearLayout mboundView0;
    public final TextView titleView;
    public final TextView unitView;
    public final TextView timeView;
    public final TextView flowerCountView;
    public final TextView commentCountView;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemFeedbackLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 6 covers the root at slot 0 plus the five id-mapped views; a smaller size would
        // make the later reads at slots 4 and 5 fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root layout now that mapBindings has used it to place the view in
        // slot 0.
        this.mboundView0.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.unitView = (TextView) bindings[2];
        this.timeView = (TextView) bindings[3];
        this.flowerCountView = (TextView) bindings[4];
        this.commentCountView = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag used here; it replaces the initial -1, so
            // hasPendingBindings reports true until executeBindings resets the flags to zero.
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
        // Returns false for every id because this layout declares no variables, so a caller can
        // tell the value was not taken.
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
            mDirtyFlags = 0;
        }
    }

    public static ItemFeedbackLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; a view from any other layout, or with no
        // tag, ends in a RuntimeException that names the tag found.
        if (!"layout/item_feedback_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFeedbackLayoutBinding(bindingComponent, view);
    }
}
