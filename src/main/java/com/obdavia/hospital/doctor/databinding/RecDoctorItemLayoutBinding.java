/*
 * Binds a doctor row layout. The name, position and department text views are filled from the
 * bound Doctor, and a CircleImageView is located by id. setDoctor stores the doctor, ORs dirty bit
 * 0x1, notifies id 6 and requests a rebind; executeBindings snapshots and clears the flags under
 * the lock and copies the three name fields when bit 0x1 or 0x2 is set. Static inflate helpers
 * create the view, and with it the binding, in one step. Without attaching, the layout is inflated
 * with no parent and handed to bind, whose tag check guards construction.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.Doctor;
import com.obdavia.hospital.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecDoctorItemLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircleImageView iv;
    public final LinearLayout rootLinear;
    private final TextView tvName;
    private final TextView tvPosition;
    private final TextView tvDepartment;
    private Doctor mDoctor;
    private long dirtyFlags = -1;
    static {
        // Only the image view gets an id entry (slot 4); the three text views fill slots 1 to 3
        // without one, and slot 0 is the root.
        sViewsWithIds.put(R.id.iv, 4);
    }

    public RecDoctorItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.iv = (CircleImageView) bindings[4];
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvPosition = (TextView) bindings[2];
        this.tvPosition.setTag(null);
        this.tvDepartment = (TextView) bindings[3];
        this.tvDepartment.setTag(null);
        this.rootLinear = (LinearLayout) bindings[0];
        // Tags are cleared on the root and on the three text views once they are mapped; bind
        // checks the root tag, so bind on this same view would then fail.
        this.rootLinear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, dropping any pending 0x1, because 0x2 alone already makes the next
                // pass rewrite all three texts.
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
        // 6 is the binding id of the doctor variable
        if (6 == variableId) {
            setDoctor((Doctor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDoctor(Doctor Doctor) {
        this.mDoctor = Doctor;
        synchronized(this) {
            // OR keeps a pending 0x2; a fresh binding goes from 0x2 to 0x3.
            dirtyFlags |= 0x1L;
        }
        // Observers hear id 6, matching the id setVariable accepts, before the pass is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Returns the last value given to setDoctor, even before a pass has shown it.
     */
    public Doctor getDoctor() {
        return mDoctor;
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
            this.dirtyFlags = 0;
        }
        java.lang.String doctorDepartmentsName = null;
        java.lang.String doctorPositionaltitlesName = null;
        java.lang.String doctorTrueName = null;
        com.obdavia.hospital.core.entry.Doctor doctor = mDoctor;

        // Example: 0x3 after construction and setDoctor gives a non-zero result with 0x3, so the
        // fields are read; a second pass with flags 0 reads nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null doctor keeps all three locals null, and those nulls are written to the
                // views.
                if (doctor != null) {
                    // read doctor.departmentsName
                    doctorDepartmentsName = doctor.departmentsName;
                    // read doctor.positionaltitlesName
                    doctorPositionaltitlesName = doctor.positionaltitlesName;
                    // read doctor.trueName
                    doctorTrueName = doctor.trueName;
                }
        }
        // Same mask as the read, so the text views are written exactly when their values were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, doctorTrueName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, doctorPositionaltitlesName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, doctorDepartmentsName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): doctor
        flag 1 (0x2L): null
        flag mapping end*/
    public static RecDoctorItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RecDoctorItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates this layout under root, attaching it only when
        // attachToRoot is true, and returns the binding it made; the cast relies on this layout
        // producing this binding class.
        return (RecDoctorItemLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.rec_doctor_item_layout, root, attachToRoot, bindingComponent);
    }
    public static RecDoctorItemLayoutBinding inflate(LayoutInflater inflater) {
        // Uses the default component, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecDoctorItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the layout's root keeps no layout params
        // from a parent; bind then checks the root tag before constructing.
        return bind(inflater.inflate(R.layout.rec_doctor_item_layout, null, false), bindingComponent);
    }
    public static RecDoctorItemLayoutBinding bind(View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecDoctorItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must still carry this layout's tag, or a RuntimeException reports the tag
        // found.
        if (!"layout/rec_doctor_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecDoctorItemLayoutBinding(bindingComponent, view);
    }
}
