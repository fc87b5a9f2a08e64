/*
 * Exposes the name and time edit fields and a delete icon of an entry row, all found by id under a
 * linear-layout root, for the caller to read and wire up. A string can be stored through
 * setVariable or setValue, yet executeBindings only clears the dirty flags, so nothing is written
 * to the views here. The flags begin with every bit set, become 2 after invalidateAll, and become
 * zero after executeBindings.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdavia.hospital.doctor.R;

public class ItemSportLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText etNames;
    public final EditText etTime;
    public final ImageView ivDelete;
    private final LinearLayout rootLayout;
    private String value;
    private long mDirtyFlags = -1L;

    static {
        // et_names, et_time and iv_delete take slots 1, 2 and 3, which the constructor casts in
        // that order.
        sViewsWithIds.put(R.id.et_names, 1);
        sViewsWithIds.put(R.id.et_time, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
    }

    public ItemSportLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        etNames = (EditText) bindings[1];
        etTime = (EditText) bindings[2];
        ivDelete = (ImageView) bindings[3];
        rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 23 maps to setValue; any other id returns false so the caller knows it was not taken.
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

    public static ItemSportLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched tag throws, and the message shows the tag that was actually present.
        if (!"layout/item_sport_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSportLayoutBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and zeroed under the same lock used by invalidateAll and
            // hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The refresh bit replaces the initial -1 and keeps hasPendingBindings true until the
            // next executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
