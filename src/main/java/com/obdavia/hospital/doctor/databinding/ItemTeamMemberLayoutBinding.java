/*
 * Exposes a team member row: a circular head image from the hdodenhof CircleImageView library,
 * plus name, position, department and skill labels in a root layout. The constructor fills these
 * from the six-slot mapBindings array by index, and invalidateAll sets mDirtyFlags to 0x2 and asks
 * for a rebind. executeBindings only clears the flags, so callers set the image and texts. bind
 * checks the root tag before building an instance.
 */
package com.obdavia.hospital.doctor.databinding;

import android.view.View;

import com.obdavia.hospital.doctor.R;

public class ItemTeamMemberLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Child ids to slots 1 to 5; slot 0 holds the root layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_position, 3);
        sViewsWithIds.put(R.id.tv_department, 4);
        sViewsWithIds.put(R.id.tv_skilled, 5);
    }
    // views
    public final de.hdodenhof.circleimageview.CircleImageView headImage;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView departmentText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView positionText;
    public final android.widget.TextView skilledText;
    // variables
    private String text;
    /**
     * All bits set at first, then narrowed to 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemTeamMemberLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots. headImage is cast from slot 1 to the CircleImageView type, so the layout must
        // use that widget at that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.headImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.departmentText = (android.widget.TextView) bindings[4];
        this.nameText = (android.widget.TextView) bindings[2];
        this.positionText = (android.widget.TextView) bindings[3];
        this.skilledText = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x2, replacing any earlier bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked so it sees the flags exactly as executeBindings last left them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 23 is accepted; any other id returns false with no change.
            if (23 == variableId) {
                setText((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setText(String Text) {
        // Only stores the string; neither mDirtyFlags nor the rebind request is touched.
        this.text = Text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset together under the lock; this is what ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemTeamMemberLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException when the root tag is missing or names another layout.
        if (!"layout/item_team_member_layout_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        ItemTeamMemberLayoutBinding binding = new ItemTeamMemberLayoutBinding(bindingComponent, view);
        return binding;
    }
}
