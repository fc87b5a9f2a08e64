/*
 * Binds a hospital list row to a UnionHospitalItemBean. Two TextViews in slots 2 and 3 show
 * referralIn and referralOut, each after a fixed prefix. The ZebraLayout title bar is found by id
 * and left public for outside code. setHospitalItem stores the bean, sets bit 0x1 and asks for a
 * pass; invalidateAll sets bit 0x2. executeBindings copies and clears the bits under the lock and
 * rewrites both texts when either bit was set.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.UnionHospitalItemBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

/**
 * Binds item_union_hospitallist. The referral counts come from the UnionHospitalItemBean; the
 * adapter sets the title.
 */
public class ItemUnionHospitalListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is cast to ZebraLayout in the constructor; this binding never writes to it.
        sViewsWithIds.put(R.id.titlebar, 1);
    }
    // views
    private final LinearLayout mboundView0;
    public final ZebraLayout titlebar;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // variables
    private UnionHospitalItemBean mHospitalItem;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemUnionHospitalListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root 0, titlebar 1 from the id table, then the two bound texts 2 and 3,
        // whose layout tags are cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titlebar = (ZebraLayout) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // Only the id that setHospitalItem also reports to notifyPropertyChanged is accepted;
        // other ids return false.
        if (32 == variableId) {
            setHospitalItem((UnionHospitalItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHospitalItem(UnionHospitalItemBean hospitalItem) {
        this.mHospitalItem = hospitalItem;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields passed to super, changes inside the same bean are not seen
        // until setHospitalItem or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String hospitalItemReferralIn = null;
        String hospitalItemReferralOut = null;
        UnionHospitalItemBean hospitalItem = mHospitalItem;

        // 0x3 matches either the setter bit 0x1 or the full-rebind bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null hospitalItem clears the views, so a recycled row keeps no old text.
            if (hospitalItem != null) {
                // String concatenation appends the count after the prefix, so a referralIn of 12
                // yields the prefix followed by 12. If the field is an object that is null, the
                // text ends in the four letters null rather than being cleared.
                hospitalItemReferralIn = "转入: " + hospitalItem.referralIn;
                hospitalItemReferralOut = "转出: " + hospitalItem.referralOut;
            }
            TextViewBindingAdapter.setText(this.mboundView2, hospitalItemReferralIn);
            TextViewBindingAdapter.setText(this.mboundView3, hospitalItemReferralOut);
        }
    }

    public static ItemUnionHospitalListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_union_hospitallist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUnionHospitalListBinding(bindingComponent, view);
    }
}
