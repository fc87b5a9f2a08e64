/*
 * Binds a doctor row to a UnionDoctor. Four TextViews in slots 3 to 6 get trueName,
 * positionaltitle, departmentName and hospitalName, while the avatar and skills views found by id
 * are public fields for outside code to fill. setDoctor stores the object, sets bit 0x1 and asks
 * for a pass; invalidateAll, run once from the constructor, sets bit 0x2. Each pass copies and
 * clears the bits under the lock and rewrites all four texts together when either bit was set.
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

import com.obdavia.hospital.core.entry.UnionDoctor;
import com.obdavia.hospital.doctor.R;

/**
 * Binds item_union_doctor. Name, title, department and hospital come from the UnionDoctor; the
 * adapter sets the avatar and the skills.
 */
public class ItemUnionDoctorBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Values are slot indices in the mapBindings array: 1 is cast to an ImageView and 2 to a
        // TextView, so any change here must match the constructor.
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_skilled, 2);
    }
    // views
    private final LinearLayout mboundView0;
    public final ImageView ivHead;
    public final TextView tvSkilled;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    // variables
    private UnionDoctor mDoctor;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemUnionDoctorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root 0, ivHead 1 and tvSkilled 2 from the id table, then the four bound
        // texts 3 to 6, whose layout tags are cleared once mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivHead = (ImageView) bindings[1];
        this.tvSkilled = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 already makes the next pass rewrite every text;
            // a pending 0x1 would add nothing.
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
        // Only this id is accepted. setDoctor reports the same number through
        // notifyPropertyChanged, so the two must stay equal.
        if (6 == variableId) {
            setDoctor((UnionDoctor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDoctor(UnionDoctor doctor) {
        this.mDoctor = doctor;
        synchronized (this) {
            // OR keeps a pending 0x2 set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 is passed to super). Editing a field of the same
        // UnionDoctor does not redraw the row until setDoctor or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String doctorTrueName = null;
        String doctorPositionaltitle = null;
        String doctorDepartmentName = null;
        String doctorHospitalName = null;
        UnionDoctor doctor = mDoctor;

        // Example: setDoctor alone leaves 0x1, and 0x1 & 0x3 is 1, so all four texts are
        // rewritten. A pass with no setter call since the last one sees 0 and writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null doctor clears the views, so a recycled row keeps no old text.
            if (doctor != null) {
                doctorTrueName = doctor.trueName;
                doctorPositionaltitle = doctor.positionaltitle;
                doctorDepartmentName = doctor.departmentName;
                doctorHospitalName = doctor.hospitalName;
            }
            TextViewBindingAdapter.setText(this.mboundView3, doctorTrueName);
            TextViewBindingAdapter.setText(this.mboundView4, doctorPositionaltitle);
            TextViewBindingAdapter.setText(this.mboundView5, doctorDepartmentName);
            TextViewBindingAdapter.setText(this.mboundView6, doctorHospitalName);
        }
    }

    public static ItemUnionDoctorBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_union_doctor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUnionDoctorBinding(bindingComponent, view);
    }
}
