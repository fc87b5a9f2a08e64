/*
 * Gives outside code typed handles to the title, hospital, department and doctor text views of one
 * patient education article row. bind accepts only a root with the expected tag, the constructor
 * maps four ids plus the root into a five-slot array and invalidates, and the rebind path merely
 * clears the dirty bits.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.doctor.R;

public class PatientEduArticleItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Title takes slot 1, hospital 2, department 3, doctor 4; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvDepartment;
    public final TextView tvDoctor;
    public final TextView tvHospital;
    public final TextView tvTitle;
    private final LinearLayout rootLayout;
    /**
     * -1 sets all bits, which hasPendingBindings reads as pending until a rebind resets it.
     */
    private long dirtyFlags = -1;
    private String text;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_hospital, 2);
        sViewsWithIds.put(R.id.tv_department, 3);
        sViewsWithIds.put(R.id.tv_doctor, 4);
    }

    public PatientEduArticleItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The assignments follow slot numbers, not declaration order; each cast must match the
        // view type found at that id.
        this.tvDepartment = (TextView) bindings[3];
        this.tvDoctor = (TextView) bindings[4];
        this.tvHospital = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, whether 2 from invalidateAll or the initial -1, counts as
            // pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 23:
                setText((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setText(String text) {
        // Plain assignment: no dirty bit, notification or rebind follows.
        this.text = text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static PatientEduArticleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The comparison is null-safe because the literal is the receiver.
        if ("layout/item_patient_edu_article_layout_0".equals(view.getTag())) {
            return new PatientEduArticleItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
