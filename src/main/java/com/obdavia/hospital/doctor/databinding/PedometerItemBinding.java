/*
 * Holds the time label, bar view and step label of one pedometer row, and stores a
 * PedoMeterItemBean passed in as variable 2. The bar is a plain View, not a TextView. bind checks
 * the tag, the constructor maps the three ids and invalidates, and executeBindings consumes the
 * dirty bits without writing any view.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.PedoMeterItemBean;
import com.obdavia.hospital.doctor.R;

public class PedometerItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Time at slot 1, bar at 2, step at 3, matching the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View barView;
    public final TextView tvStep;
    public final TextView tvTime;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;
    private PedoMeterItemBean pedoMeterItem;

    static {
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.view_bar, 2);
        sViewsWithIds.put(R.id.tv_step, 3);
    }

    public PedometerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvStep = (TextView) bindings[3];
        this.tvTime = (TextView) bindings[1];
        // The mapped bar is kept as a base View, so only View methods are available on it.
        this.barView = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 2 is the bean; other ids, 23 included, return false here.
            case 2:
                setPedoMeterItem((PedoMeterItemBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPedoMeterItem(PedoMeterItemBean pedoMeterItem) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.pedoMeterItem = pedoMeterItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset under the lock so hasPendingBindings reads 0 after this pass.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static PedometerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for the pedometer layout is accepted.
        if ("layout/item_pedometer_0".equals(view.getTag())) {
            return new PedometerItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
