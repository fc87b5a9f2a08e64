/*
 * Binds a Consult's trueName into a name TextView within a LinearLayout row. The row also holds an
 * avatar, sex and age TextViews, and an end-consult StateButton. setConsult stores the object,
 * raises dirty bit 0x1, notifies observers of property 3 and schedules a rebind. executeBindings
 * then writes trueName whenever bit 0x1 or invalidateAll's 0x2 is set. Only the name is written by
 * these passes, and bind checks the root tag before construction.
 */
package com.obdavia.hospital.doctor.databinding;

import android.view.View;

import com.obdavia.hospital.doctor.R;

public class ItemConsultBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {

        viewsWithIds = new android.util.SparseIntArray();
        // Indexes start at 2 because slot 1 is the name TextView, which is found through its
        // binding tag rather than by id.
        viewsWithIds.put(R.id.iv_head, 2);
        viewsWithIds.put(R.id.tv_sex, 3);
        viewsWithIds.put(R.id.tv_age, 4);
        viewsWithIds.put(R.id.btn_end_consult, 5);

    }

    // views
    public final com.obdavia.hospital.uicore.widget.StateButton endConsultButton;
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView ageText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView sexText;
    // variables
    private com.obdavia.hospital.core.entry.Consult consult;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemConsultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, one past the largest index, 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.endConsultButton = (com.obdavia.hospital.uicore.widget.StateButton) bindings[5];
        this.avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ageText = (android.widget.TextView) bindings[4];
        this.nameText = (android.widget.TextView) bindings[1];
        // The name view was tagged for binding, so its tag is cleared just like the root's.
        this.nameText.setTag(null);
        this.sexText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (3 == variableId) {
            setConsult((com.obdavia.hospital.core.entry.Consult) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setConsult(com.obdavia.hospital.core.entry.Consult Consult) {
        this.consult = Consult;
        synchronized (this) {
            // The OR keeps a pending 0x2; for example, setting a consult right after construction
            // leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding are told of a change to property 3.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdavia.hospital.core.entry.Consult consult = this.consult;
        java.lang.String consultTrueName = null;

        // Example: after setConsult the flags are 0x1, and 0x1 & 0x3 = 1, so the name is read. A
        // null consult leaves consultTrueName null, and null is written.
        if ((dirtyFlags & 0x3L) != 0) {


            if (consult != null) {
                // read consult.trueName
                consultTrueName = consult.trueName;
            }

        }
        // Same mask as above, so the read and the write always happen together.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, consultTrueName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemConsultBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_consult_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConsultBinding(bindingComponent, view);
    }
}
