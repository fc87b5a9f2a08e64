/*
 * Shows a Notice's title in a TextView inside a LinearLayout row. setNotice stores the object,
 * sets dirty bit 0x1, notifies observers of property 14 and schedules a rebind. executeBindings
 * then reads notice.title under mask 0x3 and pushes it through TextViewBindingAdapter.
 * invalidateAll's bit 0x2 falls inside the same mask, so the first pass after construction also
 * writes the title, which is null while no notice is set.
 */
package com.obdavia.hospital.doctor.databinding;

import android.view.View;

public class ItemBulletBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * No views are found by id here; both the root and the title TextView are located through
     * their binding tags.
     */
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    public final android.widget.TextView titleText;
    private final android.widget.LinearLayout layout;
    // variables
    private com.obdavia.hospital.core.entry.Notice notice;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemBulletBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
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
        if (14 == variableId) {
            setNotice((com.obdavia.hospital.core.entry.Notice) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNotice(com.obdavia.hospital.core.entry.Notice Notice) {
        this.notice = Notice;
        synchronized (this) {
            // The OR keeps bit 0x2 if a full refresh is already pending; for example, 0x2 | 0x1
            // gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdavia.hospital.core.entry.Notice notice = this.notice;
        java.lang.String noticeTitle = null;

        // Either bit triggers the read. After invalidateAll the flags are 0x2, after setNotice
        // they are 0x1, and both 0x2 & 0x3 and 0x1 & 0x3 are nonzero; only a pass with flags 0
        // skips it.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null notice leaves noticeTitle null, and that null is still passed to the
                // TextView.
                if (notice != null) {
                    // read notice.title
                    noticeTitle = notice.title;
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, noticeTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemBulletBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_bullet_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBulletBinding(bindingComponent, view);
    }
}
