/*
 * Binds one health record row. setHealthRecord stores the HealthRecordBean, sets bit 0x1 and
 * requests a rebind. executeBindings then writes name, gender and age into three private
 * TextViews. The avatar and the update text are found through the id map and made public for the
 * adapter, which handles them itself. Dirty bits are shared between the setter and executeBindings
 * and are guarded by the lock on this object.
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

import com.obdavia.hospital.core.entry.HealthRecordBean;
import com.obdavia.hospital.doctor.R;

/**
 * Binds item_health_record. Name, gender and age come from the HealthRecordBean; the adapter sets
 * the avatar and the edit text.
 */
public class ItemHealthRecordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 and 2 come from the id map; slots 3 to 5 are the tagged text views read back in
        // the constructor.
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.update_text, 2);
    }
    // views
    public final LinearLayout rootLayout;
    public final ImageView avatarImage;
    public final TextView updateText;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    // variables
    private HealthRecordBean mHealthRecord;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemHealthRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 6: root, avatar, update text, then the three text views for name, gender and age.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        // The avatar and update text keep their tags since the id map locates them; only
        // tag-located views are cleared below.
        this.updateText = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full pass; right after construction it makes all three texts start
            // cleared.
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
        // Id 29 goes to setHealthRecord; any other id returns false and leaves the record as it
        // was.
        if (29 == variableId) {
            setHealthRecord((HealthRecordBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHealthRecord(HealthRecordBean healthRecord) {
        // Stored before the flag so the pass requested below binds this record.
        this.mHealthRecord = healthRecord;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
            // Reset together with the copy under the lock, so a concurrent setter either feeds
            // this pass or triggers the next.
            mDirtyFlags = 0;
        }
        String healthRecordName = null;
        String healthRecordGender = null;
        String healthRecordAge = null;
        HealthRecordBean healthRecord = mHealthRecord;

        // Example: flags 0x1 after setHealthRecord give 0x1 & 0x3 = 1, so all three texts are
        // rewritten at once; there is no per-field bit, so a changed age alone still rewrites name
        // and gender.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null healthRecord clears the views, so a recycled row keeps no old text.
            if (healthRecord != null) {
                healthRecordName = healthRecord.name;
                healthRecordGender = healthRecord.gender;
                healthRecordAge = healthRecord.age;
            }
            // All three writes run even when the record is null, each with null, so no field keeps
            // text from a previous record.
            TextViewBindingAdapter.setText(this.mboundView3, healthRecordName);
            TextViewBindingAdapter.setText(this.mboundView4, healthRecordGender);
            TextViewBindingAdapter.setText(this.mboundView5, healthRecordAge);
        }
    }

    public static ItemHealthRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_health_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHealthRecordBinding(bindingComponent, view);
    }
}
