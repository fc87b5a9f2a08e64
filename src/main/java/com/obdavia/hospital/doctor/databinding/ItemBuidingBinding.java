/*
 * Wraps a LinearLayout root and the RecyclerView inside it, exposes the RecyclerView as a public
 * field, and accepts a String under variable id 23. mapBindings fills two slots: the root by its
 * layout tag and the list by its resource id. invalidateAll then raises flag 0x2 and schedules a
 * rebind, whose executeBindings only consumes the flags. bind validates the root's tag before
 * constructing.
 */
package com.obdavia.hospital.doctor.databinding;

import android.view.View;

import com.obdavia.hospital.doctor.R;

public class ItemBuidingBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {

        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.rv, 1);

    }
    // views
    private final android.widget.LinearLayout layout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private String text;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemBuidingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument, 0, is the count of observable fields this binding watches, and
        // onFieldChange returns false for every call.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.layout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been matched; setRootTag then attaches this
        // binding to the root.
        this.layout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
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
        // Accepts only id 23. Other ids return false and set nothing.
        if (23 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(String Text) {
        this.text = Text;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock makes hasPendingBindings return false from
            // here on, until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemBuidingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including null, throws.
        if (!"layout/item_buiding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBuidingBinding(bindingComponent, view);
    }
}
