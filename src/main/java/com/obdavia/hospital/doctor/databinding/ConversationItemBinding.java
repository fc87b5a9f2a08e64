/*
 * Binds a conversation list row: an icon located by id, and a text view whose content comes from
 * the bound ConversationItem. setConversationItem stores the item, sets dirty bit 0x1 and requests
 * a rebind. executeBindings later takes and clears the flags under the lock and, when bit 0x1 or
 * the invalidate bit 0x2 is set, copies the item's text into the text view. invalidateAll sets
 * only 0x2, which the same mask also covers, so the text is rewritten from the current item.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.ConversationItem;
import com.obdavia.hospital.doctor.R;

public class ConversationItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView icon;
    public final LinearLayout rootLayout;
    private final TextView tvContent;
    private ConversationItem conversationItem;
    private long dirtyFlags = -1;
    static {
        // Only the icon gets an id slot (2); the text view fills slot 1 without an id entry, and
        // the root is slot 0.
        sViewsWithIds.put(R.id.iv, 2);
    }

    public ConversationItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[2];
        this.tvContent = (TextView) bindings[1];
        // The tags on the text view and the root are cleared after mapping; the root's tag is the
        // one bind checks.
        this.tvContent.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 on its own already makes the next pass rewrite the
                // text.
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
        // Id 12 is the only id accepted; other ids return false without touching the item.
        if (12 == variableId) {
            setConversationItem((ConversationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConversationItem(ConversationItem conversationItem) {
        this.conversationItem = conversationItem;
        synchronized(this) {
            // OR rather than assign keeps a pending 0x2 from invalidateAll; for example 0x2 | 0x1
            // gives 0x3.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding with id 12, the same id setVariable accepts, and then
        // schedules the pass.
        notifyPropertyChanged(12);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String conversationItemText = null;
        com.obdavia.hospital.core.entry.ConversationItem conversationItem = this.conversationItem;

        // The mask 0x3 covers both the item bit and the invalidate bit: flags 0x1, 0x2 or 0x3 all
        // lead to the read, and 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the text null, and that null is still passed to setText
                // below.
                if (conversationItem != null) {
                    // read conversationItem.text
                    conversationItemText = conversationItem.text;
                }
        }
        // Same mask as the read, so the view is written exactly when a value was read.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, conversationItemText);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): conversationItem
        flag 1 (0x2L): null
        flag mapping end*/
    public static ConversationItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, with a RuntimeException that
        // reports the tag found.
        if (!"layout/item_conversation_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConversationItemBinding(bindingComponent, view);
    }
}
