/*
 * Binds a Doctor object to a list-item layout made of a root LinearLayout, a CircleImageView and
 * three TextViews. The constructor finds the views and marks the binding dirty. setDoctor, or
 * setVariable with id 5, stores the Doctor, sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits, then copies the doctor's trueName,
 * departmentsName and positionaltitlesName into the three TextViews. dirtyFlags is the only state
 * shared between the setters and the binding pass, so every access to it happens under the
 * object's lock.
 */
package com.obdavia.hospital.doctor.databinding;

import com.obdavia.hospital.doctor.R;

public class HospitalDoctorItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array; R.id.iv goes to
     * slot 4, which the constructor exposes as ivHead.
     */
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.iv, 4);
    }

    public final de.hdodenhof.circleimageview.CircleImageView ivHead;

    private final android.widget.LinearLayout root;

    private final android.widget.TextView tvName;

    private final android.widget.TextView tvDepartments;

    private final android.widget.TextView tvPosition;

    private com.obdavia.hospital.core.entry.Doctor doctor;

    /**
     * Bit 0x1 means a new doctor was set and bit 0x2 means invalidateAll ran. The starting value
     * -1 sets every bit, and the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    public HospitalDoctorItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Collects 5 views: the root in slot 0, the tagged TextViews in slots 1 to 3, and ivHead
        // in slot 4 from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.ivHead = (de.hdodenhof.circleimageview.CircleImageView) bindings[4];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Views found by their layout tag have that tag cleared; ivHead was found by id and keeps
        // its tag.
        this.root.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvDepartments = (android.widget.TextView) bindings[2];
        this.tvDepartments.setTag(null);
        this.tvPosition = (android.widget.TextView) bindings[3];
        this.tvPosition.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass fills the TextViews even if setDoctor is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so a pending 0x1 bit is dropped. The views are
                // still refreshed because executeBindings tests both bits with the 0x3 mask.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and changes nothing. A value
        // of the wrong type throws ClassCastException at the cast.
        if (5 == variableId) {
            setDoctor((com.obdavia.hospital.core.entry.Doctor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before setting the dirty bit, so the pass that the bit triggers reads
     * the new doctor. Observers of property 5 are notified before the rebind is requested.
     */
    public void setDoctor(com.obdavia.hospital.core.entry.Doctor doctor) {
        this.doctor = doctor;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Copies and zeroes the flags in one locked step. A setter that runs during this pass
            // therefore sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String doctorTrueName = null;
        com.obdavia.hospital.core.entry.Doctor doctor = this.doctor;
        java.lang.String doctorDepartmentsName = null;
        java.lang.String doctorPositionaltitlesName = null;

        // Example: after setDoctor on a clean binding the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // fields are read. With flags 0 both blocks are skipped and the views keep their text.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null doctor leaves all three strings null, so the TextViews are set from null
                // instead of keeping their old values.
                if (doctor != null) {
                    // read doctor.trueName
                    doctorTrueName = doctor.trueName;
                    // read doctor.departmentsName
                    doctorDepartmentsName = doctor.departmentsName;
                    // read doctor.positionaltitlesName
                    doctorPositionaltitlesName = doctor.positionaltitlesName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, doctorTrueName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartments, doctorDepartmentsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, doctorPositionaltitlesName);
        }
    }

    public static HospitalDoctorItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry exactly this tag; any other tag, including null, throws before
        // a binding is built.
        if (!"layout/item_hospital_doctor_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new HospitalDoctorItemBinding(bindingComponent, view);
    }
}
