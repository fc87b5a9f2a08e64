/*
 * Keeps references to a row with an avatar ImageView and name, time and content TextViews inside a
 * LinearLayout. mapBindings puts the root at slot 0 by its tag and the four children at slots 1 to
 * 4 by resource id. invalidateAll flags and schedules a pass that only clears the flags.
 * setChatList stores a ChatListBean under variable id 2 without writing any view, and bind checks
 * the root tag first.
 */
package com.obdavia.hospital.doctor.databinding;

import android.view.View;

import com.obdavia.hospital.doctor.R;

public class ItemChatListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {

        viewsWithIds = new android.util.SparseIntArray();
        // These slot numbers decide which array element each field reads in the constructor; for
        // example, tv_content goes to slot 4 and becomes contentText.
        viewsWithIds.put(R.id.iv, 1);
        viewsWithIds.put(R.id.tv_name, 2);
        viewsWithIds.put(R.id.tv_time, 3);
        viewsWithIds.put(R.id.tv_content, 4);

    }

    // views
    public final android.widget.ImageView avatar;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView contentText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView timeText;
    // variables
    private com.obdavia.hospital.core.entry.ChatListBean chatList;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemChatListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, one past the largest index, 4, used above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.avatar = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root was located by tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.nameText = (android.widget.TextView) bindings[2];
        this.timeText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the full-refresh bit; any nonzero value makes hasPendingBindings return
            // true.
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
        if (2 == variableId) {
            // A value that is not a ChatListBean fails this cast under id 2; other ids return
            // false.
            setChatList((com.obdavia.hospital.core.entry.ChatListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChatList(com.obdavia.hospital.core.entry.ChatListBean ChatList) {
        this.chatList = ChatList;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Consumes all pending bits in one step.
            mDirtyFlags = 0;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemChatListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a null or different tag.
        if (!"layout/item_chat_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatListBinding(bindingComponent, view);
    }
}
