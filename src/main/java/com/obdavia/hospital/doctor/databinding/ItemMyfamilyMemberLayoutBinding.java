/*
 * Gives typed access to the avatar, name, sex and age views of the item_myfamily_member_layout
 * row. bind validates the root tag. The constructor maps four ids plus the root and calls
 * invalidateAll, which sets dirtyFlags and schedules executeBindings. executeBindings only clears
 * the flags, and setInfo stores its String without writing to any view.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.doctor.R;

public class ItemMyfamilyMemberLayoutBinding extends ViewDataBinding {

    public static ItemMyfamilyMemberLayoutBinding bind(View view, DataBindingComponent component) {
        // A view from another layout, or one without a tag, causes a RuntimeException quoting the
        // tag found.
        if (!"layout/item_myfamily_member_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyfamilyMemberLayoutBinding(component, view);
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_sex, 3);
        // Slots 1 to 4 follow the ids in order; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.tv_age, 4);
    }

    public final ImageView avatar;
    public final LinearLayout rootLayout;
    public final TextView age;
    public final TextView name;
    public final TextView sex;

    private String info;
    /**
     * All bits are set until the constructor's invalidateAll makes it 2.
     */
    private long dirtyFlags = -1L;

    public ItemMyfamilyMemberLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four mapped ids. A view of another type at an id fails on
        // the cast.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        avatar = (ImageView) bindings[1];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        age = (TextView) bindings[4];
        name = (TextView) bindings[2];
        sex = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 2, then requests a rebind pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
        // Only variable id 23 is accepted; a value that is not a String throws ClassCastException
        // at the cast.
        if (23 == variableId) {
            setInfo((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(String info) {
        // Stores the value without marking dirtyFlags or requesting a rebind.
        this.info = info;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under one lock makes hasPendingBindings false after the
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
