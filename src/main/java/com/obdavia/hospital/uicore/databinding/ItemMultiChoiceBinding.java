/*
 * Binds a layout holding a text view and a check box to a data-binding object. The constructor
 * maps the inflated views into an array using the static id table, keeps the two children as
 * public fields, tags the root and schedules a first bind. A text string can be set directly or
 * through setVariable, but it is only stored; executeBindings just takes and clears the dirty
 * flags. bind checks the root's tag before building the object.
 */
package com.obdavia.hospital.uicore.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.R;

public class ItemMultiChoiceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the bindings array; slot 0 is the root, so the text view
     * takes 1 and the check box 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(com.obdavia.hospital.uicore.R.id.cb, 2);
    }

    public final CheckBox checkBox;
    public final TextView textView;
    private java.lang.String mText;
    private final LinearLayout mboundView0;

    public ItemMultiChoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 3 covers the root plus the two mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds); //进行子view的绑定
        this.checkBox = (CheckBox) bindings[2]; //获取到对应的子view
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so setRootTag can then record this binding on
        // the root.
        this.mboundView0.setTag(null);
        this.textView = (TextView) bindings[1];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is replaced under the lock before requestRebind schedules executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero mask counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any other id leaves the object unchanged and returns false.
            case 23: // generated binding variable id
                setText((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setText(java.lang.String Text) {
        this.mText = Text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Reading and resetting under one lock keeps an invalidateAll running between the two
            // steps from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemMultiChoiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing (null) tag also fails this check and throws.
        if (!"layout/item_muti_choice_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMultiChoiceBinding(bindingComponent, view);
    }
}
