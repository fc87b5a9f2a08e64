/*
 * Exposes five TextViews for phone, description, audit status, reward status and time, plus the
 * root LinearLayout, as public fields so callers can fill each row. Unlike several sibling
 * bindings, the root itself is public here. Construction maps six views, clears the root's tag and
 * schedules a first pass, and that pass only clears dirtyFlags.
 */
package com.obdavia.hospital.doctor.databinding;

import com.obdavia.hospital.doctor.R;

public class InviteUserLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Each TextView id maps to a slot from 1 to 5 in the bindings array, in the order phone,
        // description, audit status, reward status, time.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.tv_phone, 1);
        viewsWithIds.put(R.id.tv_des, 2);
        viewsWithIds.put(R.id.tv_AuditStatus, 3);
        viewsWithIds.put(R.id.tv_RewardStatus, 4);
        viewsWithIds.put(R.id.tv_time, 5);
    }

    public final android.widget.LinearLayout root;

    public final android.widget.TextView tvAuditStatus;

    public final android.widget.TextView tvDes;

    public final android.widget.TextView tvPhone;

    public final android.widget.TextView tvRewardStatus;

    public final android.widget.TextView tvTime;

    private java.lang.String text;

    /**
     * -1 sets all bits. The constructor's invalidateAll leaves 0x2, and a binding pass zeroes it.
     */
    private long dirtyFlags = -1;

    public InviteUserLayoutBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Collects 6 slots: the root at 0 and the five id-mapped TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the TextViews were found by id and keep their tags.
        this.root.setTag(null);
        this.tvAuditStatus = (android.widget.TextView) bindings[3];
        this.tvDes = (android.widget.TextView) bindings[2];
        this.tvPhone = (android.widget.TextView) bindings[1];
        this.tvRewardStatus = (android.widget.TextView) bindings[4];
        this.tvTime = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Requests the first pass, which consumes the 0x2 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings reads this value under the same lock, so it sees either the
                // old or the new flags, never a partial update.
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
        // Ids other than 23 return false. A value that is not a String throws at the cast.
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
            // Copying and zeroing in one locked step keeps an invalidation made during the pass
            // from being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static InviteUserLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this tag; a mismatch throws with the tag that was found.
        if (!"layout/item_invite_user_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new InviteUserLayoutBinding(bindingComponent, view);
    }
}
