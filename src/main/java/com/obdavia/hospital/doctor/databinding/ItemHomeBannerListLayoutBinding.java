/*
 * Binds a banner row to a SlideShow. The TextView in slot 3 is written by the binding, while the
 * image and date views found by id are public fields for outside code to fill. setSlideShow stores
 * the object, sets dirty bit 0x1 and asks for a pass through requestRebind; invalidateAll sets bit
 * 0x2 instead. executeBindings copies and clears the bits under the lock, then rewrites the title
 * when either bit was set.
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

import com.obdavia.hospital.core.entry.SlideShow;
import com.obdavia.hospital.doctor.R;

/**
 * Binds item_home_banner_list_layout. The title comes from the SlideShow; the adapter sets the
 * image and the date.
 */
public class ItemHomeBannerListLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is a slot index in the mapBindings array and must match the constructor's
        // cast: 1 is read as an ImageView, 2 as a TextView.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.date_text, 2);
    }
    // views
    private final LinearLayout mboundView0;
    public final ImageView image;
    public final TextView dateText;
    private final TextView mboundView3;
    // variables
    private SlideShow mSlideShow;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemHomeBannerListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root 0, the id-mapped views 1 and 2, and the bound title at 3. Layout tags
        // are cleared only on the views this binding writes itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image = (ImageView) bindings[1];
        this.dateText = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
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
        // Only the id that setSlideShow also passes to notifyPropertyChanged is accepted, so the
        // two numbers must change together; any other id returns false.
        if (36 == variableId) {
            setSlideShow((SlideShow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSlideShow(SlideShow slideShow) {
        this.mSlideShow = slideShow;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (it passes 0 to super). Changing the
        // title inside the same SlideShow therefore does not redraw; call setSlideShow again or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String slideShowTitle = null;
        SlideShow slideShow = mSlideShow;

        // Mask 0x3 covers both bits. After setSlideShow alone the flags are 0x1, after
        // invalidateAll 0x2, and either one gives a non-zero result.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null slideShow clears the views, so a recycled row keeps no old text.
            if (slideShow != null) {
                slideShowTitle = slideShow.title;
            }
            TextViewBindingAdapter.setText(this.mboundView3, slideShowTitle);
        }
    }

    public static ItemHomeBannerListLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_home_banner_list_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeBannerListLayoutBinding(bindingComponent, view);
    }
}
