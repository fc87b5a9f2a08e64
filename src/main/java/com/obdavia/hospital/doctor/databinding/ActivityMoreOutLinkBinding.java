/*
 * Gives typed access to the title bar, swipe-refresh container and recycler of the
 * activity_more_out_link layout, and tracks whether a rebind is pending. bind checks the root's
 * layout tag before constructing. The constructor resolves the views through mapBindings, then
 * calls invalidateAll, which sets dirtyFlags and schedules executeBindings. executeBindings takes
 * the flags without writing to any view, and the info string set through setVariable is only
 * stored.
 */
package com.obdavia.hospital.doctor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class ActivityMoreOutLinkBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so these
     * slots start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    public final ZRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Titlebar titleBar;

    private final LinearLayout rootLayout;
    private String info;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 2; any
     * nonzero value makes hasPendingBindings report true.
     */
    private long dirtyFlags = -1L;

    public ActivityMoreOutLinkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 4 slots: the root at index 0 plus one per entry in sViewsWithIds. The
        // casts below throw ClassCastException if the layout puts another view type at one of
        // these ids.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        recyclerView = (ZRecyclerView) bindings[3];
        swipeRefresh = (SwipeRefreshLayout) bindings[2];
        titleBar = (Titlebar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by 2; requestRebind then
            // schedules a pass that runs executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing happen under the same lock as invalidateAll, so flags set after
            // this point survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted and any other id returns false; a value that is not a
        // String throws ClassCastException at the cast.
        if (13 == variableId) {
            setInfo((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(String info) {
        // Stores the value without touching dirtyFlags or requesting a rebind.
        this.info = info;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public static ActivityMoreOutLinkBinding bind(View view, DataBindingComponent component) {
        // Rejects a view whose tag is not this layout's marker, such as a view from another
        // layout; a view with no tag gives the message "view tag isn't correct on view:null".
        if (!"layout/activity_more_out_link_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMoreOutLinkBinding(component, view);
    }
}
