/*
 * Exposes three TextViews for name, gender and age, and phone under a LinearLayout root, so
 * callers can fill a record row directly. The constructor maps four views by slot, clears the
 * root's tag and schedules a first pass. That pass only reads and clears dirtyFlags, and
 * setVariable accepts only id 23.
 */
package com.obdavia.hospital.doctor.databinding;

import com.obdavia.hospital.doctor.R;

public class MedicalRecordLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The three TextView ids take slots 1, 2 and 3 in the bindings array, read back by the
        // constructor as name, gender and age, and phone.
        viewsWithIds.put(R.id.tv_name, 1);
        viewsWithIds.put(R.id.tv_gender_age, 2);
        viewsWithIds.put(R.id.tv_phone, 3);
    }

    private final android.widget.LinearLayout root;

    public final android.widget.TextView tvGenderAge;

    public final android.widget.TextView tvName;

    public final android.widget.TextView tvPhone;

    private java.lang.String text;

    /**
     * Starts with every bit set. invalidateAll replaces it with 0x2, and each binding pass zeroes
     * it.
     */
    private long dirtyFlags = -1;

    public MedicalRecordLayoutBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Collects 4 slots: the root at 0 plus the three id-mapped TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the TextViews keep theirs because they were found by id.
        this.root.setTag(null);
        this.tvGenderAge = (android.widget.TextView) bindings[2];
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvPhone = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Schedules the first pass so the initial 0x2 bit is consumed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock that executeBindings uses for its read-and-reset.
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
        // Returns false for ids other than 23. A value that is not a String throws at the cast.
        if (23 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(java.lang.String text) {
        this.text = text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps an invalidation made during the
            // pass from being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static MedicalRecordLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this tag or construction fails with a RuntimeException.
        if (!"layout/item_medical_record_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new MedicalRecordLayoutBinding(bindingComponent, view);
    }
}
