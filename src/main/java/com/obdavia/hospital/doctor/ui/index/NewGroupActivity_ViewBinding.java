/*
 * ButterKnife binding for NewGroupActivity: the constructor finds the required views in the root
 * view, assigns them to the activity's fields, and wires the group title row and the two icons to
 * onViewClicked. It keeps its own references to those three clickable views, so unbind can remove
 * their listeners after the activity's fields are cleared. The one-argument constructor uses the
 * window's decor view as the root, and unbind may run only once.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class NewGroupActivity_ViewBinding implements Unbinder {
    private NewGroupActivity target;

    /**
     * Held only so that unbind can detach the click listeners; the activity's own fields are
     * nulled first.
     */
    private View titleView;
    private View increaseView;
    private View reduceView;

    public NewGroupActivity_ViewBinding(NewGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewGroupActivity_ViewBinding(final NewGroupActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        // Lookup fails with the quoted description if the id is absent, and castView checks the
        // view's type before the field is assigned.
        view = Utils.findRequiredView(source, R.id.zl_group_title, "field 'zlGroupTitle' and method 'onViewClicked'");
        target.zlGroupTitle = Utils.castView(view, R.id.zl_group_title, "field 'zlGroupTitle'", ZebraLayout.class);
        titleView = view;
        // Clicks pass through ButterKnife's debouncing listener, which ignores rapid repeat
        // clicks, and then reach onViewClicked with the clicked view, whose id selects the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_increase, "field 'imgIncrease' and method 'onViewClicked'");
        target.imgIncrease = Utils.castView(view, R.id.img_increase, "field 'imgIncrease'", ImageView.class);
        increaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_reduce, "field 'imgReduce' and method 'onViewClicked'");
        target.imgReduce = Utils.castView(view, R.id.img_reduce, "field 'imgReduce'", ImageView.class);
        reduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.zlGroupCount = Utils.findRequiredViewAsType(source, R.id.zl_group_count, "field 'zlGroupCount'", ZebraLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    }

    @Override
    public void unbind() {
        NewGroupActivity target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.zlGroupTitle = null;
        target.imgIncrease = null;
        target.imgReduce = null;
        target.zlGroupCount = null;
        target.rv = null;

        titleView.setOnClickListener(null);
        titleView = null;
        increaseView.setOnClickListener(null);
        increaseView = null;
        reduceView.setOnClickListener(null);
        reduceView = null;
    }
}
