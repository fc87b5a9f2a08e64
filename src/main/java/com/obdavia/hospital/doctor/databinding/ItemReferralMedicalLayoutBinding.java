/*
 * Exposes the views of a referral row as public fields located by id when the binding is built: an
 * image plus content, date and source texts under a linear layout. A string variable can be stored
 * through setVariable or setValue, yet executeBindings only takes and clears the dirty flags, so
 * the texts and image are filled by whoever holds the binding. The flags start with every bit set,
 * invalidateAll replaces them with 2, and hasPendingBindings reports true until executeBindings
 * zeroes them.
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

public class ItemReferralMedicalLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivMedical;
    public final LinearLayout rootLayout;
    public final TextView tvContent;
    public final TextView tvDate;
    public final TextView tvFrom;
    private String value;
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 4 hold tv_content, tv_date, tv_from and iv_medical in that order, and the
        // constructor's casts depend on this order; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_from, 3);
        sViewsWithIds.put(R.id.iv_medical, 4);
    }

    public ItemReferralMedicalLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, matching the root plus the four id-mapped views read below.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        ivMedical = (ImageView) bindings[4];
        rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        rootLayout.setTag(null);
        tvContent = (TextView) bindings[1];
        tvDate = (TextView) bindings[2];
        tvFrom = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 23 is the one variable this binding accepts; any other id returns false.
        if (23 == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setValue(String Value) {
        this.value = Value;
    }

    public static ItemReferralMedicalLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check rejects a view from a different layout before any cast can fail, and the
        // exception message includes the tag actually found.
        if (!"layout/item_referral_medical_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReferralMedicalLayoutBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshot and reset under the lock shared with invalidateAll and
        // hasPendingBindings.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction, or after invalidateAll, until the next
            // executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
