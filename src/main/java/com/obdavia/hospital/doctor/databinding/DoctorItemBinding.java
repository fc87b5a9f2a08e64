/*
 * Binds a doctor list card. The department, name and position text views are filled from the bound
 * Doctor, while the avatar, price and skills views are exposed by id. setDoctor stores the doctor,
 * ORs bit 0x1 into the dirty flags, notifies id 6 and requests a rebind. executeBindings then
 * snapshots and clears the flags under the lock and, for bit 0x1 or the invalidate bit 0x2, copies
 * departmentsName, trueName and positionaltitlesName into the three text views. A null doctor
 * writes null to all three.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.Doctor;
import com.obdavia.hospital.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircleImageView avatar;
    private final CardView rootCard;
    private final TextView tvDepartment;
    public final TextView tvName;
    public final TextView tvPosition;
    public final TextView tvPrice;
    public final TextView tvSkilled;
    private Doctor doctor;
    private long dirtyFlags = -1;
    static {
        // Only the avatar (4), price (5) and skills (6) get id entries; name, position and
        // department fill slots 1 to 3 without one, and slot 0 is the card root.
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_skilled, 6);
    }

    public DoctorItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[4];
        this.rootCard = (CardView) bindings[0];
        // Tags are cleared on the root and on the three text views written by the binding pass;
        // the price and skills views keep theirs.
        this.rootCard.setTag(null);
        this.tvDepartment = (TextView) bindings[3];
        this.tvDepartment.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvPosition = (TextView) bindings[2];
        this.tvPosition.setTag(null);
        this.tvPrice = (TextView) bindings[5];
        this.tvSkilled = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is absorbed: 0x2 alone already makes
                // the next pass rewrite all three texts.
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
        // Id 6 is the only id accepted; a value of another type under it fails the cast.
        if (6 == variableId) {
            setDoctor((Doctor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
        synchronized(this) {
            // OR keeps any pending 0x2; a fresh binding goes from 0x2 to 0x3.
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding hear id 6 before the pass is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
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
        com.obdavia.hospital.core.entry.Doctor doctor = this.doctor;

        // Example: after setDoctor on a fresh binding the flags are 0x3, and 0x3 & 0x3 is
        // non-zero, so the three names are read; after a pass the flags are 0 and nothing is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null doctor all three locals stay null.
                if (doctor != null) {
                    // read doctor.departmentsName
                    doctorDepartmentsName = doctor.departmentsName;
                    // read doctor.positionaltitlesName
                    doctorPositionaltitlesName = doctor.positionaltitlesName;
                    // read doctor.trueName
                    doctorTrueName = doctor.trueName;
                }
        }
        // Same mask as the read, so the views are written exactly when the values were read, each
        // getting the value in the same order as the fields.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, doctorDepartmentsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, doctorTrueName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, doctorPositionaltitlesName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): doctor
        flag 1 (0x2L): null
        flag mapping end*/
    public static DoctorItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must still carry this layout's tag; the constructor clears it from the root.
        if (!"layout/item_doctor_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DoctorItemBinding(bindingComponent, view);
    }
}
