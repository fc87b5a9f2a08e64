/*
 * Butter Knife binder for GroupInfoActivity. The constructor looks up each bound view under a root
 * view, checks its type, stores it in the activity's fields and routes clicks on the three
 * clickable rows to onViewClicked. unbind clears those fields and detaches the listeners, and it
 * may run only once.
 */
package com.obdavia.hospital.doctor.ui.workmate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class GroupInfoActivity_ViewBinding implements Unbinder {
    private GroupInfoActivity target;
    /**
     * The clickable views are kept so unbind can detach their listeners after the activity's
     * fields are cleared.
     */
    private View groupNameView;
    private View clearRecordView;
    private View exitView;

    public GroupInfoActivity_ViewBinding(GroupInfoActivity activity) {
        // Uses the window's decor view as the root, so the content view must already be set, as
        // onCreate does before binding.
        this(activity, activity.getWindow().getDecorView());
    }

    public GroupInfoActivity_ViewBinding(GroupInfoActivity target, View view) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        // findRequiredView throws with this description if the id is absent; castView throws if
        // the view is not a ZebraLayout.
        View viewGroupName = Utils.findRequiredView(view, R.id.zl_group_name, "field 'zlGroupName' and method 'onViewClicked'");
        target.zlGroupName = Utils.castView(viewGroupName, R.id.zl_group_name, "field 'zlGroupName'", ZebraLayout.class);
        groupNameView = viewGroupName;
        // The debouncing listener drops a repeated click that arrives in quick succession, so a
        // double tap does not open two screens or dialogs.
        viewGroupName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                target.onViewClicked(view4);
            }
        });
        View viewClearRecord = Utils.findRequiredView(view, R.id.zl_clear_record, "field 'zlClearRecord' and method 'onViewClicked'");
        target.zlClearRecord = Utils.castView(viewClearRecord, R.id.zl_clear_record, "field 'zlClearRecord'", ZebraLayout.class);
        clearRecordView = viewClearRecord;
        viewClearRecord.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                target.onViewClicked(view4);
            }
        });
        View viewExit = Utils.findRequiredView(view, R.id.exit_btn, "field 'exitBtn' and method 'onViewClicked'");
        target.exitBtn = Utils.castView(viewExit, R.id.exit_btn, "field 'exitBtn'", StateButton.class);
        exitView = viewExit;
        viewExit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                target.onViewClicked(view4);
            }
        });
        target.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", ZRecyclerView.class);
        target.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        GroupInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so a second unbind call hits the check above
        // and throws.
        this.target = null;
        target.titleBar = null;
        target.zlGroupName = null;
        target.zlClearRecord = null;
        target.exitBtn = null;
        target.rv = null;
        target.line = null;
        groupNameView.setOnClickListener(null);
        groupNameView = null;
        clearRecordView.setOnClickListener(null);
        clearRecordView = null;
        exitView.setOnClickListener(null);
        exitView = null;
    }
}
