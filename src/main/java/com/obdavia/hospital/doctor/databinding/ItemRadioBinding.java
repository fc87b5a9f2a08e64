/*
 * Holds direct references to an edit field and a delete icon inside a row whose root is a relative
 * layout, found by id when the binding is built. A string can be passed in through setVariable or
 * setValue, but executeBindings only clears the dirty flags and writes nothing to the views, so
 * callers work through the public editText and ivDel fields. The flags start with every bit set,
 * invalidateAll replaces them with 2, and hasPendingBindings reports true until they are zeroed.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdavia.hospital.doctor.R;

public class ItemRadioBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array: R.id.et to slot 1 and R.id.iv_del to
     * slot 2, with slot 0 being the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText editText;
    public final ImageView ivDel;
    private final RelativeLayout rootLayout;
    private String value;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.et, 1);
        sViewsWithIds.put(R.id.iv_del, 2);
    }

    public ItemRadioBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots cover the root plus the two id-mapped views, so the casts of bindings[1] and
        // bindings[2] below stay in range.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        editText = (EditText) bindings[1];
        ivDel = (ImageView) bindings[2];
        rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared after lookup, and setRootTag then records this binding on the
        // root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 23 is accepted; any other id returns false so the caller can tell the variable
        // was not taken.
        if (23 == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setValue(String Value) {
        this.value = Value;
    }

    public static ItemRadioBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with a null tag, throws here, and the
        // message repeats the tag that was found.
        if (!"layout/item_radio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRadioBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the same lock that invalidateAll and hasPendingBindings
        // use, so an invalidate made at the same time is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 2 replaces the starting -1, and hasPendingBindings stays true until
            // executeBindings sets the flags back to zero.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
