/*
 * Exposes the name and answer text views of a list row, both located by id, and its LinearLayout
 * root. setAnswer keeps the string given under variable id 23, but no binding pass reads it. A
 * pass only snapshots and zeroes dirtyFlags under the lock, after which hasPendingBindings returns
 * false until the next invalidateAll.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.doctor.R;

public class DrugAnswerItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvAnswer;
    public final TextView tvName;
    private final LinearLayout rootLayout;
    private String answer;
    private long dirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        // Name is slot 1 and answer is slot 2, with the root at slot 0, for 3 slots in all.
        sViewsWithIds.put(R.id.tv_answer, 2);
    }

    public DrugAnswerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared once it is mapped; bind checks that tag, so bind on this same
        // view would then fail.
        this.rootLayout.setTag(null);
        this.tvAnswer = (TextView) bindings[2];
        this.tvName = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with 0x2 and schedules the first pass.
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
        // Only id 23 is matched; any other id returns false.
        if (23 == variableId) {
            setAnswer((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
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
            // Copy then clear under the lock, so a flag set concurrently is never half-seen.
            this.dirtyFlags = 0;
        }
    }

    public static DrugAnswerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException reports the tag found.
        if (!"layout/item_drug_answer_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DrugAnswerItemBinding(bindingComponent, view);
    }
}
