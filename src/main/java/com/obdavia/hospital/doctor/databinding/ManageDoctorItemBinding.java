/*
 * Binds a management list row for a doctor. The department, name and position text views are
 * filled from the bound ManageDoctor, while the avatar and state views are public and located by
 * id. setManageDoctor stores the value, ORs dirty bit 0x1, notifies id 6 and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock and, when bit 0x1 or the
 * invalidate bit 0x2 is present, copies departmentsName, trueName and positionalName into the
 * three private text views, which only that pass writes.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.ManageDoctor;
import com.obdavia.hospital.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ManageDoctorItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircleImageView avatar;
    private final LinearLayout rootLayout;
    private final TextView tvDepartment;
    private final TextView tvName;
    public final TextView tvState;
    private final TextView tvPosition;
    private ManageDoctor manageDoctor;
    private long dirtyFlags = -1;
    static {
        // Only the avatar (4) and state (5) get id entries; name, department and position fill
        // slots 1 to 3 without one, and slot 0 is the root.
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.tv_state, 5);
    }

    public ManageDoctorItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared on the root and on the three text views written by the pass; the state
        // view keeps its tag.
        this.rootLayout.setTag(null);
        this.tvDepartment = (TextView) bindings[2];
        this.tvDepartment.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvPosition = (TextView) bindings[3];
        this.tvPosition.setTag(null);
        this.tvState = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which the pass mask covers, so all three texts are rewritten from
                // the current value.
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
        // Id 6, the same id DoctorItemBinding uses for its Doctor, is the only one accepted;
        // another type under it fails the cast.
        if (6 == variableId) {
            setManageDoctor((ManageDoctor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setManageDoctor(ManageDoctor manageDoctor) {
        this.manageDoctor = manageDoctor;
        synchronized(this) {
            // OR keeps a pending 0x2; a fresh binding goes from 0x2 to 0x3.
            dirtyFlags |= 0x1L;
        }
        // Observers hear id 6 before the pass is scheduled.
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
        java.lang.String manageDoctorDepartmentsName = null;
        java.lang.String manageDoctorPositionalName = null;
        java.lang.String manageDoctorTrueName = null;
        com.obdavia.hospital.core.entry.ManageDoctor manageDoctor = this.manageDoctor;

        // Example: flags 0x1 after a set, 0x2 after invalidateAll or 0x3 after both all give a
        // non-zero result with 0x3 and lead to the read; 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null value keeps all three locals null, and those nulls are written below.
                if (manageDoctor != null) {
                    // read manageDoctor.departmentsName
                    manageDoctorDepartmentsName = manageDoctor.departmentsName;
                    // read manageDoctor.positionalName
                    manageDoctorPositionalName = manageDoctor.positionalName;
                    // read manageDoctor.trueName
                    manageDoctorTrueName = manageDoctor.trueName;
                }
        }
        // Same mask as the read, so each text view gets the value read for it, or null.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, manageDoctorDepartmentsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, manageDoctorTrueName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, manageDoctorPositionalName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): manageDoctor
        flag 1 (0x2L): null
        flag mapping end*/
    public static ManageDoctorItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; the constructor clears it, so bind on this same
        // view would then fail.
        if (!"layout/item_doctor_manage_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ManageDoctorItemBinding(bindingComponent, view);
    }
}
