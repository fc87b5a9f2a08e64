/*
 * Gives typed access to a ZebraLayout and a ZRecyclerView in the item_myfamily_layout row. bind
 * validates the root tag. The constructor maps both ids plus the root and calls invalidateAll,
 * which sets dirtyFlags and schedules executeBindings. executeBindings only clears the flags, and
 * setName just stores the String passed through setVariable with id 23.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class ItemMyfamilyLayoutBinding extends ViewDataBinding {

    public static ItemMyfamilyLayoutBinding bind(View view, DataBindingComponent component) {
        // Any tag other than this layout's marker, including null, throws a RuntimeException
        // quoting that tag.
        if (!"layout/item_myfamily_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyfamilyLayoutBinding(component, view);
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.zl_family, 1);
        // The ZebraLayout takes slot 1 and the recycler slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.rv, 2);
    }

    private final LinearLayout rootLayout;
    public final ZebraLayout family;
    public final ZRecyclerView recyclerView;

    private String name;
    /**
     * Every bit is set until the constructor's invalidateAll reduces it to 2.
     */
    private long dirtyFlags = -1L;

    public ItemMyfamilyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots cover the root and the two mapped ids; a mismatched view type fails on the
        // cast.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        recyclerView = (ZRecyclerView) bindings[2];
        family = (ZebraLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2 and then schedules a rebind pass.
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
        // Id 23 is the only variable handled and other ids return false; a value that is not a
        // String throws ClassCastException.
        if (23 == variableId) {
            setName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setName(String name) {
        // Assigns without marking dirtyFlags, so no rebind is requested.
        this.name = name;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing here under the lock is how hasPendingBindings turns false once a pass has
            // run.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
