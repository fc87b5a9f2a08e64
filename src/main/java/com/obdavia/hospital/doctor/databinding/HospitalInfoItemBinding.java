/*
 * Maps the root of hopital_info_item and four child views, and writes one of them, the title text,
 * from a HospitalInfo kept in mHospitalInfo. setHospitalInfo stores the object, sets dirty bit
 * 0x1, notifies listeners and schedules a pass; invalidateAll sets bit 0x2 instead.
 * executeBindings takes the flags and clears them under the lock, and sets the text when either
 * bit is present. The text therefore comes from whatever object is held when the pass runs.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.HospitalInfo;
import com.obdavia.hospital.doctor.R;

/**
 * Binds hopital_info_item. The title comes from the HospitalInfo; the adapter sets the image,
 * description and date.
 */
public class HospitalInfoItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 in the mapBindings array; slot 0 is the root and slot 4 is the title view.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.description_text, 2);
        sViewsWithIds.put(R.id.date_text, 3);
    }
    // views
    private final LinearLayout mboundView0;
    public final ImageView icon;
    public final TextView descriptionText;
    public final TextView dateText;
    /**
     * The title view has no entry in the id table, so mapBindings finds it by its tag rather than
     * an id. It stays private because only executeBindings writes it.
     */
    private final TextView mboundView4;
    // variables
    private HospitalInfo mHospitalInfo;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public HospitalInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers the root, the three id-mapped views and the tag-mapped title at slot 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.descriptionText = (TextView) bindings[2];
        this.dateText = (TextView) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        // Its lookup tag is cleared after mapping, as it is for the root.
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks every binding dirty, separate from 0x1 for a new HospitalInfo.
            // executeBindings tests both through the mask 0x3.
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
        // Id 31 is the only accepted id. The cast throws ClassCastException if a caller passes
        // another type under it.
        if (31 == variableId) {
            setHospitalInfo((HospitalInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHospitalInfo(HospitalInfo hospitalInfo) {
        // The field is written before the flag is raised. The flag is ORed so that a pending 0x2
        // from invalidateAll is kept: 0x2 | 0x1 gives 0x3.
        this.mHospitalInfo = hospitalInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding, using the same id 31 that
        // setVariable accepts.
        notifyPropertyChanged(31);
        // This only schedules the pass. The text changes later in executeBindings, or right away
        // if the caller runs executePendingBindings.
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
            mDirtyFlags = 0;
        }
        String hospitalInfoTitle = null;
        // Read once into a local so that the null check and the title read use the same object,
        // even if setHospitalInfo runs in between.
        HospitalInfo hospitalInfo = mHospitalInfo;

        // Example: after only setHospitalInfo, the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // title is written. With flags 0 the view is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null hospitalInfo clears the views, so a recycled row keeps no old text.
            if (hospitalInfo != null) {
                hospitalInfoTitle = hospitalInfo.title;
            }
            TextViewBindingAdapter.setText(this.mboundView4, hospitalInfoTitle);
        }
    }

    public static HospitalInfoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view without this layout's tag, including a root that was already bound.
        if (!"layout/hopital_info_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HospitalInfoItemBinding(bindingComponent, view);
    }
}
