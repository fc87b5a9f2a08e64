/*
 * Binds a WorkMateFragment's switch, title bar, pager and history text view from an inflated view
 * tree, and sends debounced taps on the history view to the fragment's onViewClicked. The
 * constructor runs once per view tree. unbind undoes it by clearing the fragment's view fields and
 * the click listener, and it may be called only once.
 */
package com.obdavia.hospital.doctor.ui.workmate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.SwitchBtn;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class WorkMateFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value here means the bindings are already released.
     */
    private WorkMateFragment target;

    /**
     * Kept so that unbind can detach the click listener registered below.
     */
    private View historyView;

    @UiThread
    public WorkMateFragment_ViewBinding(final WorkMateFragment target, View source) {
        this.target = target;

        View view;
        target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SwitchBtn.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // Looked up as a plain View first because the same view is both cast into the field and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
        target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
        historyView = view;
        // Debouncing drops taps that arrive in quick succession, so onViewClicked does not fire
        // twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkMateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second call hits the exception above.
        this.target = null;

        target.sb = null;
        target.titleBar = null;
        target.viewpager = null;
        target.tvHistory = null;

        historyView.setOnClickListener(null);
        historyView = null;

    }
}
