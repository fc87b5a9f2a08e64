/*
 * Binds a HospitalUnionBean to a list-item layout whose root LinearLayout holds three TextViews.
 * setHospitalUnion, or setVariable with id 2, stores the bean, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings then takes and clears the flags under the object's lock and writes the
 * bean's unionName and createTimeInfo into tvUnionName and tvCreateTime. tvIntroduction is found
 * by id and exposed publicly; the binding pass writes no bean value to it.
 */
package com.obdavia.hospital.doctor.databinding;

import com.obdavia.hospital.doctor.R;

public class HospitalUnionItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // R.id.tv_introduction has no binding tag, so this entry places it in slot 3 of the
        // bindings array.
        viewsWithIds.put(R.id.tv_introduction, 3);
    }

    private final android.widget.LinearLayout root;

    private final android.widget.TextView tvUnionName;

    private final android.widget.TextView tvCreateTime;

    public final android.widget.TextView tvIntroduction;

    private com.obdavia.hospital.core.entry.HospitalUnionBean hospitalUnion;

    /**
     * Bit 0x1 records a new bean and bit 0x2 a full invalidation. The constructor overwrites the
     * starting -1 with 0x2.
     */
    private long dirtyFlags = -1;

    public HospitalUnionItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Collects 4 slots: the root at 0, the two tagged TextViews at 1 and 2, and tvIntroduction
        // at 3 from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvUnionName = (android.widget.TextView) bindings[1];
        this.tvUnionName.setTag(null);
        this.tvCreateTime = (android.widget.TextView) bindings[2];
        this.tvCreateTime.setTag(null);
        // tvIntroduction keeps its tag because it was located by id, not by a binding tag.
        this.tvIntroduction = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1 bit. 0x2 alone still passes the 0x3 test in
                // executeBindings, so the views are refreshed either way.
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
        // Accepts only variable id 2; other ids return false. A value that is not a
        // HospitalUnionBean fails the cast with ClassCastException.
        if (2 == variableId) {
            setHospitalUnion((com.obdavia.hospital.core.entry.HospitalUnionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean before setting the bit so the scheduled pass reads it. Observers of property
     * 2 are notified before the rebind is requested.
     */
    public void setHospitalUnion(com.obdavia.hospital.core.entry.HospitalUnionBean hospitalUnion) {
        this.hospitalUnion = hospitalUnion;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Taking and zeroing the flags together under the lock means a change made during the
            // pass keeps its own bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String hospitalUnionUnionName = null;
        com.obdavia.hospital.core.entry.HospitalUnionBean hospitalUnion = this.hospitalUnion;
        java.lang.String hospitalUnionCreateTimeInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null, and the two TextViews are set from
                // null.
                if (hospitalUnion != null) {
                    // read hospitalUnion.unionName
                    hospitalUnionUnionName = hospitalUnion.unionName;
                    // read hospitalUnion.createTimeInfo
                    hospitalUnionCreateTimeInfo = hospitalUnion.createTimeInfo;
                }
        }
        // Example: the constructor leaves the flags at 0x2, and 0x2 & 0x3 = 2, so the first pass
        // writes both TextViews.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnionName, hospitalUnionUnionName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, hospitalUnionCreateTimeInfo);
        }
    }

    public static HospitalUnionItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout marker, and puts the tag it found in the
        // exception message.
        if (!"layout/item_hospital_union_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new HospitalUnionItemBinding(bindingComponent, view);
    }
}
