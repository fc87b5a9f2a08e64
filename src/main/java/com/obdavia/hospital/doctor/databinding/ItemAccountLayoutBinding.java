/*
 * Shows one account row, putting the magrAccount text of the ServerAccount passed in into its
 * TextView. bind checks the root's layout tag and builds the binding, and the constructor maps the
 * two views and calls invalidateAll. setServerAccount, also reached through setVariable, stores
 * the account, sets flag bit 0x1 and requests a rebind. executeBindings later takes and clears the
 * flags under the same lock and writes the text.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.ServerAccount;

/**
 * Binds item_account_layout. The account name comes from the ServerAccount.
 */
public class ItemAccountLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    // variables
    private ServerAccount mServerAccount;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemAccountLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full rebind and replaces any pending bits. The 0x3 mask in
            // executeBindings catches it, so the text is written even if no account was ever set.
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
        // Only id 35 is taken and other ids return false. A value that is not a ServerAccount
        // throws ClassCastException.
        if (35 == variableId) {
            setServerAccount((ServerAccount) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setServerAccount(ServerAccount serverAccount) {
        this.mServerAccount = serverAccount;
        synchronized (this) {
            // OR keeps a pending 0x2: right after construction the flags are 0x2, a set makes them
            // 0x3, and one pass serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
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
            mDirtyFlags = 0;
        }
        String serverAccountMagrAccount = null;
        ServerAccount serverAccount = mServerAccount;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null serverAccount clears the views, so a recycled row keeps no old text.
            if (serverAccount != null) {
                serverAccountMagrAccount = serverAccount.magrAccount;
            }
            TextViewBindingAdapter.setText(this.mboundView1, serverAccountMagrAccount);
        }
    }

    public static ItemAccountLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws rather than mapping views into the wrong slots.
        if (!"layout/item_account_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAccountLayoutBinding(bindingComponent, view);
    }
}
