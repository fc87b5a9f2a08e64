/*
 * Maps the root of item_edit_patient_layout and its three child views into final fields, and keeps
 * a Patient that no view reads. The constructor maps the views, stores this binding on the root
 * and calls invalidateAll, which marks everything dirty and schedules executeBindings. That pass
 * only reads and clears the flags, so the adapter writes the views itself. bind is the checked way
 * in for a view that is already inflated.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.doctor.R;

/**
 * Binds item_edit_patient_layout and holds a Patient. The adapter fills the views.
 */
public class EditPatientItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is the view's slot in the array mapBindings returns. Slot 0 is the root, so
        // the ids start at 1 and the array size is one more than the highest value.
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.name_view, 2);
        sViewsWithIds.put(R.id.delete_image, 3);
    }
    // views
    public final LinearLayout rootLayout;
    public final ImageView avatarView;
    public final TextView nameView;
    public final ImageView deleteImage;
    // variables
    private Patient mPatient;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public EditPatientItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers the root at index 0 plus the three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag stores this binding on the
        // root. A root that has been bound once no longer passes the tag check in bind.
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.nameView = (TextView) bindings[2];
        this.deleteImage = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means every binding is dirty. It is assigned, not ORed, because no finer bit
            // matters once everything must rebind.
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
        // Id 33 is the only accepted id. Any other id returns false, so a caller that sets
        // variables by id can tell the value was ignored.
        if (33 == variableId) {
            setPatient((Patient) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the patient only. No view reads it, so no rebind is requested.
     */
    public void setPatient(Patient patient) {
        this.mPatient = patient;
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
            // The flags are copied and cleared under the lock, so a flag set from another thread
            // during this pass is kept for the next one. No view is written from them here.
            mDirtyFlags = 0;
        }
    }

    public static EditPatientItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails fast when the view did not come from this layout, for example a row from another
        // layout or a root already bound.
        if (!"layout/item_edit_patient_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditPatientItemBinding(bindingComponent, view);
    }
}
