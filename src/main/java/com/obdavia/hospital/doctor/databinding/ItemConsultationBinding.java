/*
 * Binds the consultation item layout to typed view fields. The constructor finds the root and five
 * child views through an id-to-slot table, then marks the binding dirty so a rebind is scheduled.
 * Pending state is one flag word guarded by the instance lock: invalidateAll sets it, and
 * executeBindings reads it and clears it. One String variable can be set by its numeric id.
 */
package com.obdavia.hospital.doctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.obdavia.hospital.doctor.R;

public class ItemConsultationBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 of the mapBindings result holds the root, so the five ids take slots 1 to 5, matching
     * the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.iv_reply, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    // views
    public final de.hdodenhof.circleimageview.CircleImageView headImage;
    public final android.widget.ImageView replyImage;
    private final android.widget.LinearLayout rootLayout;
    public final com.obdavia.hospital.uicore.widget.ZRecyclerView recyclerView;
    public final android.widget.TextView contentText;
    public final android.widget.TextView nameText;
    // variables
    private String boundText;
    private long dirtyFlags = -1L;

    public ItemConsultationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.headImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.replyImage = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (com.obdavia.hospital.uicore.widget.ZRecyclerView) bindings[5];
        this.contentText = (android.widget.TextView) bindings[3];
        this.nameText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1, so hasPendingBindings reports true until
                // executeBindings resets the word to zero.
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
        // Only id 23 is accepted; any other id returns false so the caller knows the value was not
        // used.
        if (23 == variableId) {
            setBoundText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; it leaves dirtyFlags unchanged and requests no rebind.
     */
    public void setBoundText(String boundText) {
        this.boundText = boundText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock keeps a concurrent invalidateAll from being lost
            // between the read and the reset.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ItemConsultationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // With the literal first, a null tag fails the check and throws this exception rather than
        // a NullPointerException.
        if (!"layout/item_consultation_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConsultationBinding(bindingComponent, view);
    }
}
