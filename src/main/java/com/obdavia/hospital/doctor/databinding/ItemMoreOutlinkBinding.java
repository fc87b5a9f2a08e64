/*
 * Binds an OutLinkBean to three text views of the item_more_outlink row: address, level and
 * link_name. setOutLink, or setVariable with id 2, stores the bean, sets bit 0x1, notifies
 * property listeners and schedules a rebind. invalidateAll sets bit 0x2 instead. executeBindings
 * copies the bean's three strings into the text views whenever either bit is set, and writes null
 * to all three when no bean is held.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.OutLinkBean;
import com.obdavia.hospital.doctor.R;

public class ItemMoreOutlinkBinding extends ViewDataBinding {

    public static ItemMoreOutlinkBinding bind(View view, DataBindingComponent component) {
        if (!"layout/item_more_outlink_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMoreOutlinkBinding(component, view);
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the icon has an id entry, at slot 4. Slots 1 to 3 hold the text views, which
        // mapBindings fills from their binding tags.
        sViewsWithIds.put(R.id.iv, 4);
    }

    public final ImageView icon;
    public final TextView address;
    public final TextView level;
    public final TextView linkName;

    private final LinearLayout rootLayout;
    private OutLinkBean outLink;
    /**
     * Every bit is set at first; the constructor's invalidateAll then leaves it at 2.
     */
    private long dirtyFlags = -1L;

    public ItemMoreOutlinkBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        Object[] bindings = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        icon = (ImageView) bindings[4];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        address = (TextView) bindings[3];
        // Clears the tag each text view was found by once it is mapped; the same is done for level
        // and linkName.
        address.setTag(null);
        level = (TextView) bindings[2];
        level.setTag(null);
        linkName = (TextView) bindings[1];
        linkName.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind. setOutLink uses bit 0x1, so the two sources stay
            // distinguishable.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means an OR from setOutLink that arrives after
            // this point is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String outLinkAddress = null;
        String outLinkName = null;
        String outLinkLevel = null;

        OutLinkBean outLink = this.outLink;

        // Mask 0x3 covers both bits, so a new bean or a full invalidation triggers the reads. For
        // example, right after construction the flags are 2, and 2 & 3 = 2, so the texts are
        // written, as null if no bean was given yet.
        if ((dirtyFlags & 0x3) != 0) {

            if (outLink != null) {
                outLinkAddress = outLink.address;
                outLinkName = outLink.link_name;
                outLinkLevel = outLink.level;
            }
        }
        // The same mask guards the writes, so fields read above are always written together; a
        // null bean clears all three texts.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.address, outLinkAddress);
            TextViewBindingAdapter.setText(this.level, outLinkLevel);
            TextViewBindingAdapter.setText(this.linkName, outLinkName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is handled; a non-OutLinkBean value throws ClassCastException at the
        // cast.
        if (2 == variableId) {
            setOutLink((OutLinkBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOutLink(OutLinkBean outlink) {
        this.outLink = outlink;
        synchronized (this) {
            // ORs instead of replacing, so a pending 0x2 from invalidateAll is kept and the flags
            // can reach 3.
            dirtyFlags |= 0x1;
        }
        // Property id 2 matches the id setVariable accepts. requestRebind then schedules
        // executeBindings to copy the new bean's strings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
