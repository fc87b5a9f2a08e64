/*
 * Keeps references to a message row with these views: a time and a title header, left and right
 * avatars, and for each side a content layout. Each content layout holds a text view, an image
 * view and a voice layout with an icon. All fifteen views sit in a fifteen-slot array, with the
 * RelativeLayout root at 0 and the rest found by resource id. setChat only stores a ChatBean under
 * variable id 2, and executeBindings only clears the flags, so no view is written by this
 * binding's passes. bind checks the root tag first.
 */
package com.obdavia.hospital.doctor.databinding;

import android.view.View;

import com.obdavia.hospital.doctor.R;

public class ItemChatBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {

        // Index order: time 1, avatars 2 and 3, title 4, then the left side 5 to 9 and the right
        // side 10 to 14. Each side runs content layout, text, image, voice layout, voice icon.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.rc_time, 1);
        viewsWithIds.put(R.id.rc_left, 2);
        viewsWithIds.put(R.id.rc_right, 3);
        viewsWithIds.put(R.id.rc_title, 4);
        viewsWithIds.put(R.id.rl_content_left, 5);
        viewsWithIds.put(R.id.tv_left_text, 6);
        viewsWithIds.put(R.id.iv_left_image, 7);
        viewsWithIds.put(R.id.rl_left_voice, 8);
        viewsWithIds.put(R.id.iv_left_voice, 9);
        viewsWithIds.put(R.id.rl_content_right, 10);
        viewsWithIds.put(R.id.tv_right_text, 11);
        viewsWithIds.put(R.id.iv_right_image, 12);
        viewsWithIds.put(R.id.rl_right_voice, 13);
        viewsWithIds.put(R.id.iv_right_voice, 14);

    }
    // views
    public final android.widget.ImageView leftImage;
    public final android.widget.ImageView leftVoice;
    public final android.widget.ImageView rightImage;
    public final android.widget.ImageView rightVoice;
    public final android.widget.RelativeLayout rootLayout;
    public final io.rong.imkit.widget.AsyncImageView leftAvatar;
    public final io.rong.imkit.widget.AsyncImageView rightAvatar;
    public final android.widget.TextView timeText;
    public final android.widget.TextView titleText;
    public final android.widget.RelativeLayout leftContent;
    public final android.widget.RelativeLayout rightContent;
    public final android.widget.RelativeLayout leftVoiceLayout;
    public final android.widget.RelativeLayout rightVoiceLayout;
    public final android.widget.TextView leftText;
    public final android.widget.TextView rightText;
    // variables
    private com.obdavia.hospital.core.entry.ChatBean chat;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemChatBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count is one more than the largest index, 14; adding a view with a new index
        // means raising it.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        this.leftImage = (android.widget.ImageView) bindings[7];
        this.leftVoice = (android.widget.ImageView) bindings[9];
        this.rightImage = (android.widget.ImageView) bindings[12];
        this.rightVoice = (android.widget.ImageView) bindings[14];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root is the only tagged view, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.leftAvatar = (io.rong.imkit.widget.AsyncImageView) bindings[2];
        this.rightAvatar = (io.rong.imkit.widget.AsyncImageView) bindings[3];
        this.timeText = (android.widget.TextView) bindings[1];
        this.titleText = (android.widget.TextView) bindings[4];
        this.leftContent = (android.widget.RelativeLayout) bindings[5];
        this.rightContent = (android.widget.RelativeLayout) bindings[10];
        this.leftVoiceLayout = (android.widget.RelativeLayout) bindings[8];
        this.rightVoiceLayout = (android.widget.RelativeLayout) bindings[13];
        this.leftText = (android.widget.TextView) bindings[6];
        this.rightText = (android.widget.TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field starts at -1L, but this call during construction replaces it with 0x2
            // before any pass runs.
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
        // Only variable id 2 is taken and cast to ChatBean; other ids return false.
        if (2 == variableId) {
            setChat((com.obdavia.hospital.core.entry.ChatBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChat(com.obdavia.hospital.core.entry.ChatBean Chat) {
        // Keeps the reference without marking anything dirty or scheduling a pass.
        this.chat = Chat;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // After this, hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemChatBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Null or mismatched tags throw, with the found tag in the message.
        if (!"layout/item_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatBinding(bindingComponent, view);
    }
}
