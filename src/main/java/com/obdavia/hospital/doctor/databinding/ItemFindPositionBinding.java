/*
 * Binds one position row. setPosition keeps the Position, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings then writes positionaltitlesName into the one private TextView. The
 * adapter only reaches the root through the public rootLayout field. The dirty flags are shared
 * between the setter and executeBindings and are only read or written while holding the lock on
 * this object.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.Position;

/**
 * Binds item_find_position. The name comes from the Position; the adapter colours the row.
 */
public class ItemFindPositionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout rootLayout;
    private final TextView mboundView1;
    // variables
    private Position mPosition;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemFindPositionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the text view at 1, both located by their layout tags since
        // no id map is given.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh; it is the bit that lets the first executeBindings pass
            // clear the text when no position has been set yet.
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
        // Id 34 is the only one routed to setPosition; every other id yields false.
        if (34 == variableId) {
            setPosition((Position) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPosition(Position position) {
        // Storing before flagging means the rebind requested below always sees this position.
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing here means a later hasPendingBindings call returns false until a setter or
            // invalidateAll raises a bit again.
            mDirtyFlags = 0;
        }
        String positionPositionaltitlesName = null;
        Position position = mPosition;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is 2, so the text is written; after
        // setPosition the value is 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null position clears the views, so a recycled row keeps no old text.
            if (position != null) {
                positionPositionaltitlesName = position.positionaltitlesName;
            }
            TextViewBindingAdapter.setText(this.mboundView1, positionPositionaltitlesName);
        }
    }

    public static ItemFindPositionBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_find_position_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFindPositionBinding(bindingComponent, view);
    }
}
