/*
 * Shows four string fields of an LmjDrugBean (gg, dw, mc and lsj) in four text views of a drug
 * row, while a label and one more text view, found by id, are left to the caller. setDrug stores
 * the bean, sets dirty bit 1, notifies property 2 and asks for a rebind. executeBindings takes and
 * clears the flags and, when bit 1 or the full-refresh bit 2 is set, copies the fields, or passes
 * nulls if no bean is set. The four bound texts are found by layout tag and the other two by id.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.LmjDrugBean;
import com.obdavia.hospital.doctor.R;

public class ItemShowDrugsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvLabel;
    public final TextView tvA;
    public final TextView tvSpec;
    public final TextView tvUnit;
    public final TextView tvMc;
    public final TextView tvLsj;
    private final LinearLayout rootLayout;
    private LmjDrugBean drug;
    private long mDirtyFlags = -1L;

    static {
        // R.id.tv goes to slot 5, read as tvLabel, and R.id.tv_a to slot 6, read as tvA; slots 1
        // to 4 hold the tag-found texts.
        sViewsWithIds.put(R.id.tv, 5);
        sViewsWithIds.put(R.id.tv_a, 6);
    }

    public ItemShowDrugsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six text views.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        tvLabel = (TextView) bindings[5];
        tvA = (TextView) bindings[6];
        tvSpec = (TextView) bindings[2];
        tvSpec.setTag(null);
        tvUnit = (TextView) bindings[3];
        tvUnit.setTag(null);
        tvMc = (TextView) bindings[1];
        tvMc.setTag(null);
        tvLsj = (TextView) bindings[4];
        // Only the root and the four tag-found texts have their tags cleared; tvLabel and tvA are
        // not touched.
        tvLsj.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 maps to setDrug; any other id returns false.
        if (2 == variableId) {
            setDrug((LmjDrugBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDrug(LmjDrugBean Drug) {
        this.drug = Drug;
        synchronized (this) {
            // Bit 1 flags a new bean so the 0x3 check in executeBindings refreshes all four texts.
            mDirtyFlags |= 1;
        }
        // Listeners hear property 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public static ItemShowDrugsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_show_drugs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShowDrugsBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String drugGg = null;
        String drugMc = null;
        String drugLsj = null;
        LmjDrugBean drug = this.drug;
        String drugDw = null;

        // All four fields are read inside one null check, so when no bean is set all four stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (drug != null) {
                // read drug.gg
                drugGg = drug.gg;
                // read drug.mc
                drugMc = drug.mc;
                // read drug.lsj
                drugLsj = drug.lsj;
                // read drug.dw
                drugDw = drug.dw;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // gg goes to tvSpec, dw to tvUnit, mc to tvMc and lsj to tvLsj. For example, after
            // invalidateAll the flags are 2, and 2 & 3 = 2, so all four are written.
            TextViewBindingAdapter.setText(this.tvSpec, drugGg);
            TextViewBindingAdapter.setText(this.tvUnit, drugDw);
            TextViewBindingAdapter.setText(this.tvMc, drugMc);
            TextViewBindingAdapter.setText(this.tvLsj, drugLsj);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only the refresh bit still falls inside the 0x3 mask, forcing every text to
            // be rewritten.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until executeBindings has consumed the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
