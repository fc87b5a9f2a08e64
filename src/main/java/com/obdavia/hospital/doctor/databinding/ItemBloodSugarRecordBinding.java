/*
 * Shows one blood sugar record row, putting the record's dateTimeInfo into a TextView and exposing
 * the RecyclerView for callers to fill. bind verifies the layout tag, and the constructor maps
 * three views and calls invalidateAll. setBloodSugarRecord, also reached through setVariable,
 * stores the record, sets bit 0x1 and asks for a rebind. executeBindings copies and zeroes the
 * flags under the lock, then writes the date if bit 0x1 or 0x2 was set.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.BloodSugarRecordBean;
import com.obdavia.hospital.doctor.R;

/**
 * Binds item_blood_sugar_record. The date comes from the record; the adapter fills the list.
 */
public class ItemBloodSugarRecordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is found by the recycler_view id, and the TextView in slot 2 has no id entry.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    private final TextView mboundView2;
    // variables
    private BloodSugarRecordBean mBloodSugarRecord;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemBloodSugarRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 sizes the array for slots 0 to 2, which are read just below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the rebind-all bit and drops the initial -1L, so the first pass writes the
            // date, or null if no record was given.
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
        // Id 26 is the only one accepted and other ids return false. A value that is not a
        // BloodSugarRecordBean throws ClassCastException.
        if (26 == variableId) {
            setBloodSugarRecord((BloodSugarRecordBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBloodSugarRecord(BloodSugarRecordBean bloodSugarRecord) {
        this.mBloodSugarRecord = bloodSugarRecord;
        synchronized (this) {
            // Example: 0x2 | 0x1 gives 0x3, and one pass handles both the full rebind and the new
            // record.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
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
            // Zeroing under the lock means a set that lands during this pass sets its bit again
            // and gets its own pass.
            mDirtyFlags = 0;
        }
        String bloodSugarRecordDateTimeInfo = null;
        BloodSugarRecordBean bloodSugarRecord = mBloodSugarRecord;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null bloodSugarRecord clears the views, so a recycled row keeps no old text.
            if (bloodSugarRecord != null) {
                bloodSugarRecordDateTimeInfo = bloodSugarRecord.dateTimeInfo;
            }
            TextViewBindingAdapter.setText(this.mboundView2, bloodSugarRecordDateTimeInfo);
        }
    }

    public static ItemBloodSugarRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_blood_sugar_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBloodSugarRecordBinding(bindingComponent, view);
    }
}
