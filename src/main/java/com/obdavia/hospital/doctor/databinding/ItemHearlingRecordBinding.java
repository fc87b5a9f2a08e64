/*
 * Wraps a hearing check record row. The constructor maps the root plus two ImageViews and three
 * TextViews through the id map and exposes them as public fields. The adapter fills these fields
 * directly. A HearlingCheckBean can be set through setVariable or setHearlingCheck but no view
 * reads it, so executeBindings only resets the flags.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.HearlingCheckBean;
import com.obdavia.hospital.doctor.R;

/**
 * Binds item_hearling_record and holds a HearlingCheckBean. The adapter fills the views.
 */
public class ItemHearlingRecordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each view id gets a fixed slot from 1 to 5; the constructor casts those slots back to
        // ImageView or TextView in the same order.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.state_text, 2);
        sViewsWithIds.put(R.id.rate_text, 3);
        sViewsWithIds.put(R.id.time_text, 4);
        sViewsWithIds.put(R.id.delete_image, 5);
    }
    // views
    private final LinearLayout mboundView0;
    public final ImageView image;
    public final TextView stateText;
    public final TextView rateText;
    public final TextView timeText;
    public final ImageView deleteImage;
    // variables
    private HearlingCheckBean mHearlingCheck;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemHearlingRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 6: the root at slot 0 and the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // None of the id-mapped views has its tag cleared; only the root, found by its layout tag,
        // does.
        this.image = (ImageView) bindings[1];
        this.stateText = (TextView) bindings[2];
        this.rateText = (TextView) bindings[3];
        this.timeText = (TextView) bindings[4];
        this.deleteImage = (ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is raised but no binding depends on it; it only keeps hasPendingBindings
            // true until the first pass.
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
        // Id 30 is accepted and returns true even though the value is never shown; other ids
        // return false.
        if (30 == variableId) {
            setHearlingCheck((HearlingCheckBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the hearlingCheck only. No view reads it, so no rebind is requested.
     */
    public void setHearlingCheck(HearlingCheckBean hearlingCheck) {
        this.mHearlingCheck = hearlingCheck;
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
            // Resetting the flags is the whole pass; setHearlingCheck never raises a bit again
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    public static ItemHearlingRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag ends in a RuntimeException before any binding
        // is made.
        if (!"layout/item_hearling_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHearlingRecordBinding(bindingComponent, view);
    }
}
