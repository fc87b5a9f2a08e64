/*
 * Maps the root LinearLayout and eight child views with ids from item_drug_layout into public
 * fields, with no variables or expressions to bind. bind() checks the layout tag before the
 * constructor runs. The constructor fills the fields, ties the binding to the root and requests a
 * rebind, and executeBindings then only clears the dirty flags.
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
 * Binds item_drug_layout. The adapter fills the image, the name, the prices, the stock and the
 * badges.
 */
public class DrugItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings returns; slot 0 is kept
     * for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.drug_image, 1);
        sViewsWithIds.put(R.id.tag_image, 2);
        sViewsWithIds.put(R.id.otc_image, 3);
        sViewsWithIds.put(R.id.medical_insurance_image, 4);
        sViewsWithIds.put(R.id.drug_name_view, 5);
        sViewsWithIds.put(R.id.price_view, 6);
        sViewsWithIds.put(R.id.origin_price_view, 7);
        sViewsWithIds.put(R.id.stock_view, 8);
    }
    // views
    private final LinearLayout mboundView0;
    public final ImageView drugImage;
    public final ImageView tagImage;
    public final ImageView otcImage;
    public final ImageView medicalInsuranceImage;
    public final TextView drugNameView;
    public final TextView priceView;
    public final TextView originPriceView;
    public final TextView stockView;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public DrugItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 passed up is the count of observed local fields, so none are observed.
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight ids above, so the view found with R.id.price_view
        // lands in bindings[6] and becomes priceView.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout-name tag from the root, so a later bind() on the same view throws.
        this.mboundView0.setTag(null);
        this.drugImage = (ImageView) bindings[1];
        this.tagImage = (ImageView) bindings[2];
        this.otcImage = (ImageView) bindings[3];
        this.medicalInsuranceImage = (ImageView) bindings[4];
        this.drugNameView = (TextView) bindings[5];
        this.priceView = (TextView) bindings[6];
        this.originPriceView = (TextView) bindings[7];
        this.stockView = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variable id is accepted, so every setVariable call returns false.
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
            // Reading and zeroing the flags under the lock makes hasPendingBindings() false
            // afterwards; there are no expressions, so no view is written here.
            mDirtyFlags = 0;
        }
    }

    public static DrugItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or a root already bound whose tag is now null, throws with
        // its tag in the message.
        if (!"layout/item_drug_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DrugItemBinding(bindingComponent, view);
    }
}
