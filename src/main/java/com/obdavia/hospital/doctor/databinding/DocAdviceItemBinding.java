/*
 * Exposes the six views of a list row as fields located by id: name, two state labels, a red-point
 * image, address and date. A text variable is accepted under id 23 and stored, but a binding pass
 * writes no view. executeBindings only takes and clears the dirty flags under the lock, which is
 * what makes hasPendingBindings return false afterwards.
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

public class DocAdviceItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 hold the id'd views in the order put here; slot 0 is the root, so the array has
     * 7 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivRedPoint;
    public final TextView tvAddress;
    public final TextView tvDate;
    public final TextView tvName;
    public final TextView tvStatePay;
    public final TextView tvStateSide;
    private final LinearLayout rootLayout;
    private String text;
    /**
     * All bits are set until the constructor's invalidateAll assigns 0x2.
     */
    private long dirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_state_pay, 2);
        sViewsWithIds.put(R.id.tv_state_side, 3);
        sViewsWithIds.put(R.id.iv_red_point, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
    }

    public DocAdviceItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivRedPoint = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared after mapping; bind checks that tag, so bind on this same view
        // would then fail.
        this.rootLayout.setTag(null);
        this.tvAddress = (TextView) bindings[5];
        this.tvDate = (TextView) bindings[6];
        this.tvName = (TextView) bindings[1];
        this.tvStatePay = (TextView) bindings[2];
        this.tvStateSide = (TextView) bindings[3];
        setRootTag(root);
        // Sets the 0x2 flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 23 is matched; any other id returns false.
        if (23 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the word is what makes hasPendingBindings report no pending bindings.
            this.dirtyFlags = 0;
        }
    }

    public static DocAdviceItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag, or a RuntimeException reports the tag found.
        if (!"layout/item_doc_advice_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DocAdviceItemBinding(bindingComponent, view);
    }
}
