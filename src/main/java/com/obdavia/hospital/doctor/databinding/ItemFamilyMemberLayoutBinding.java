/*
 * Holds the views of one family member row as public fields for callers to fill and click: the
 * avatar, the name, sex and age texts, and two button texts. No variable is bound, since
 * setVariable refuses every id and executeBindings only clears the flags. bind checks the layout
 * tag before the constructor maps the seven views by id.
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

/**
 * Binds item_family_member_layout. The adapter fills the member and handles both buttons.
 */
public class ItemFamilyMemberLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six resource ids map to slots 1 to 6, so each of these views is found by id, while slot 0 is
     * the LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.sex_text, 3);
        sViewsWithIds.put(R.id.age_text, 4);
        sViewsWithIds.put(R.id.primary_button, 5);
        sViewsWithIds.put(R.id.secondary_button, 6);
    }
    // views
    private final LinearLayout mboundView0;
    public final ImageView avatarView;
    public final TextView nameText;
    public final TextView sexText;
    public final TextView ageText;
    public final TextView primaryButton;
    public final TextView secondaryButton;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemFamilyMemberLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 sizes the array for slots 0 to 6. Each cast below throws ClassCastException if the
        // layout holds another view type there.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.sexText = (TextView) bindings[3];
        this.ageText = (TextView) bindings[4];
        this.primaryButton = (TextView) bindings[5];
        this.secondaryButton = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag here, and it marks a pass as due and nothing else.
            mDirtyFlags = 0x1L;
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
        // Returns false for every id, so setting any variable on this binding has no effect.
        return false;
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
            mDirtyFlags = 0;
        }
    }

    public static ItemFamilyMemberLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or wrong tag throws, so a view of another layout is never mapped into these
        // fields.
        if (!"layout/item_family_member_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFamilyMemberLayoutBinding(bindingComponent, view);
    }
}
