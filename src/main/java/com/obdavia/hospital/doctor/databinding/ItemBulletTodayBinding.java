/*
 * Binds a Bullet to a row holding an icon, a name line and a time line. setBullet stores the
 * object, raises dirty bit 0x1, notifies observers of property 2 and schedules a rebind.
 * executeBindings then copies bullet.name and bullet.creatTime into the two TextViews whenever bit
 * 0x1 or invalidateAll's 0x2 is set. The ImageView is exposed but never written by these passes,
 * and bind checks the root tag before construction.
 */
package com.obdavia.hospital.doctor.databinding;

import android.view.View;

import com.obdavia.hospital.doctor.R;

public class ItemBulletTodayBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {

        viewsWithIds = new android.util.SparseIntArray();
        // Only the icon is found by resource id, at slot 3; slots 1 and 2 are the tagged text
        // views.
        viewsWithIds.put(R.id.iv, 3);

    }
    // views
    public final android.widget.ImageView icon;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView nameText;
    public final android.widget.TextView timeText;
    // variables
    private com.obdavia.hospital.core.entry.Bullet bullet;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemBulletTodayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.icon = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        // Only the tagged views have their tags cleared; the icon, found by id, keeps its own tag.
        this.nameText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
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
        if (2 == variableId) {
            setBullet((com.obdavia.hospital.core.entry.Bullet) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBullet(com.obdavia.hospital.core.entry.Bullet Bullet) {
        this.bullet = Bullet;
        // Synchronized so this OR cannot race with executeBindings reading and zeroing the flags.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdavia.hospital.core.entry.Bullet bullet = this.bullet;
        java.lang.String bulletCreatTime = null;
        java.lang.String bulletName = null;

        // Example: construct the binding, then call setBullet(b) before the pass runs. The flags
        // become 0x2 | 0x1 = 0x3, and one pass writes both fields. A null bullet writes null to
        // both views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bullet != null) {
                    // read bullet.creatTime
                    bulletCreatTime = bullet.creatTime;
                    // read bullet.name
                    bulletName = bullet.name;
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, bulletName);
            // Both texts are written together, since a single bit covers the whole bullet.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, bulletCreatTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemBulletTodayBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_bullet_today_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBulletTodayBinding(bindingComponent, view);
    }
}
