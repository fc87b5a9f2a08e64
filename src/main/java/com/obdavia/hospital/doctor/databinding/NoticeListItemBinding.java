/*
 * Shows the title of a ReleasingNotice in one notice list row, with a date view exposed for the
 * caller. setReleasingNotice stores the notice, sets bit 1, notifies listeners and asks for a
 * rebind; executeBindings then copies the title into tvTitle whenever bit 1 or the invalidateAll
 * bit 2 is set.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.ReleasingNotice;
import com.obdavia.hospital.doctor.R;

public class NoticeListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the date view is found by id, at slot 2; tvTitle carries a binding expression and is
     * reached through its own tag at slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvDate;
    public final TextView tvTitle;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;
    private ReleasingNotice releasingNotice;

    static {
        sViewsWithIds.put(R.id.tv_date, 2);
    }

    public NoticeListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvDate = (TextView) bindings[2];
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
            case 14:
                // Id 14 selects the notice; a non-null value that is not a ReleasingNotice fails
                // the cast.
                setReleasingNotice((ReleasingNotice) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setReleasingNotice(ReleasingNotice releasingNotice) {
        this.releasingNotice = releasingNotice;
        synchronized (this) {
            // Bit 1 marks the notice as changed; OR keeps a pending bit 2 from invalidateAll.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReleasingNotice releasingNotice = this.releasingNotice;
        String tvTitleReleasingNoticeTitle = null;
        // Mask 3 covers both bits. Example: after setReleasingNotice alone the flags are 1, 1 & 3
        // is 1, so the title is read; a null notice leaves the title null and null is passed to
        // the adapter.
        if ((dirtyFlags & 3) != 0 && releasingNotice != null) {
            tvTitleReleasingNoticeTitle = releasingNotice.title;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleReleasingNoticeTitle);
        }
    }

    public static NoticeListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for another layout throws, with the actual tag in the message.
        if ("layout/item_notice_list_layout_0".equals(view.getTag())) {
            return new NoticeListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
