/*
 * Connects the activity's annotated fields to the views in its layout and sends clicks from four
 * of them to onViewClicked. Each of those four clicks goes through a DebouncingOnClickListener,
 * which ignores rapid repeat taps. The binding keeps the four clicked views so that unbind can
 * detach their listeners and clear every bound field on the activity.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class EditGroupActivity_ViewBinding implements Unbinder {
    private EditGroupActivity target;

    private View viewImgIncrease;
    private View viewImgReduce;
    private View viewZlGroupTitle;
    private View viewTvDelete;

    /**
     * Uses the window's decor view as the root to search, so every view in the activity's content
     * can be found.
     */
    public EditGroupActivity_ViewBinding(EditGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType fail with the quoted field description when an
     * id is absent or has the wrong type. A layout that lacks one of these ids therefore stops
     * binding here.
     */
    public EditGroupActivity_ViewBinding(final EditGroupActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        view = Utils.findRequiredView(source, R.id.img_increase, "field 'imgIncrease' and method 'onViewClicked'");
        target.imgIncrease = Utils.castView(view, R.id.img_increase, "field 'imgIncrease'", ImageView.class);
        // Kept so that unbind can remove this listener; the same holds for the other three saved
        // views.
        viewImgIncrease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_reduce, "field 'imgReduce' and method 'onViewClicked'");
        target.imgReduce = Utils.castView(view, R.id.img_reduce, "field 'imgReduce'", ImageView.class);
        viewImgReduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
        target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", ZRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.zl_group_title, "field 'zlGroupTitle' and method 'onViewClicked'");
        target.zlGroupTitle = Utils.castView(view, R.id.zl_group_title, "field 'zlGroupTitle'", ZebraLayout.class);
        viewZlGroupTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.zlGroupCount = Utils.findRequiredViewAsType(source, R.id.zl_group_count, "field 'zlGroupCount'", ZebraLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewTvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        EditGroupActivity target = this.target;
        // Binding can be cleared only once; a second call throws, because target was set to null
        // on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.imgIncrease = null;
        target.imgReduce = null;
        target.rv = null;
        target.rvGroup = null;
        target.zlGroupTitle = null;
        target.zlGroupCount = null;
        target.tvDelete = null;

        viewImgIncrease.setOnClickListener(null);
        viewImgIncrease = null;
        viewImgReduce.setOnClickListener(null);
        viewImgReduce = null;
        viewZlGroupTitle.setOnClickListener(null);
        viewZlGroupTitle = null;
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
    }
}
