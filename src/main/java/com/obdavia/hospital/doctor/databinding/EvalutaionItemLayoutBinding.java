/*
 * Binds one evaluation row layout: the constructor finds seven views by index, and the only value
 * the layout shows from data is the info string of an Evalutaion, written into the label.
 * setEvaluation records the change in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those flags under the object's lock and sets the label text when either flag
 * bit is set. The static bind method checks the root view's tag before building an instance.
 */
package com.obdavia.hospital.doctor.databinding;

import android.view.View;

import com.obdavia.hospital.core.entry.Evalutaion;
import com.obdavia.hospital.doctor.R;

public class EvalutaionItemLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 (root) and slot 1
     * (label) have no entry here and are filled by mapBindings itself.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.ratingbar, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.iv_consult_type, 5);
        sViewsWithIds.put(R.id.tv_consult_type, 6);
    }
    // views
    public final android.widget.ImageView consultTypeIcon;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView labelText;
    public final com.obdavia.hospital.uicore.widget.XLHRatingBar ratingBar;
    public final android.widget.TextView consultTypeText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView phoneText;
    // variables
    private Evalutaion evaluation;
    /**
     * Bit 0x1 marks a new evaluation and bit 0x2 a full invalidation. The field starts with every
     * bit set until invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public EvalutaionItemLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, index 0 to 6; the casts below only hold while these indices match
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.consultTypeIcon = (android.widget.ImageView) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (android.widget.TextView) bindings[1];
        this.labelText.setTag(null);
        this.ratingBar = (com.obdavia.hospital.uicore.widget.XLHRatingBar) bindings[3];
        this.consultTypeText = (android.widget.TextView) bindings[6];
        this.dateText = (android.widget.TextView) bindings[4];
        this.phoneText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Because the flags become 0x2, the first binding pass writes the label even if no
        // evaluation was ever set, and the text is then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit, which changes nothing because
                // executeBindings tests both bits with one mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 7 is handled; any other id returns false and changes nothing. A
            // non-Evalutaion object makes the cast throw ClassCastException.
            if (7 == variableId) {
                setEvaluation((Evalutaion) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setEvaluation(Evalutaion Evaluation) {
        this.evaluation = Evaluation;
        synchronized(this) {
            // OR keeps any pending 0x2 bit; the field is written before the lock is taken.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Snapshot and reset happen in one locked step, so a setEvaluation that arrives during
            // binding sets a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String evaluationInfo = null;
        com.obdavia.hospital.core.entry.Evalutaion evaluation = this.evaluation;

        // Mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the label is written. After setEvaluation alone they are 0x1, and the label is also
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (evaluation != null) {
                    // read evaluation.info
                    evaluationInfo = evaluation.info;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, evaluationInfo);
        }
    }

    public static EvalutaionItemLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag fails too, since equals returns false for null, and the message shows
        // the tag that was found.
        if (!"layout/evalutaion_item_layout_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        EvalutaionItemLayoutBinding binding = new EvalutaionItemLayoutBinding(bindingComponent, view);
        return binding;
    }
}
