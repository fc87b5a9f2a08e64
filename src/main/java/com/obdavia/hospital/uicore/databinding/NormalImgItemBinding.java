/*
 * Binds a layout made of a relative-layout root and one image view to a data-binding object. The
 * constructor maps the views into an array by id, keeps the image view as a public field, tags the
 * root and schedules a first bind. A text string can be stored through setText or setVariable, but
 * executeBindings only takes and clears the dirty flags. bind checks the root's tag before
 * construction.
 */
package com.obdavia.hospital.uicore.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdavia.hospital.core.R;

public class NormalImgItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 of the bindings array is the root, so the image view's id maps to slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv, 1);
    }

    public final ImageView imageView;
    private java.lang.String mText;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NormalImgItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 2 covers the root and the image view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds); //进行子view的绑定
        this.imageView = (ImageView) bindings[1]; //获取到对应的子view
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This runs from the constructor too, so a new binding always has a bind scheduled.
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
        switch (variableId) {
            // Only this id is accepted; the value must be a String or the cast throws.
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
            // Copy-then-clear happens under the same lock as invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static NormalImgItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag from any other layout, or none at all, raises a RuntimeException.
        if (!"layout/normal_img_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NormalImgItemBinding(bindingComponent, view);
    }
}
