/*
 * Connects ConversationActivity's five view fields to views found under a root view, and routes
 * clicks on the tip_linear row to onViewClicked through a debouncing listener. The constructor
 * does all lookups at once; unbind later nulls the fields and removes the listener, and may run
 * only once.
 */
package com.obdavia.hospital.doctor.ui.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class ConversationActivity_ViewBinding implements Unbinder {
    private ConversationActivity target;

    private View tipLinearView;

    public ConversationActivity_ViewBinding(ConversationActivity target) {
        // The one-argument form searches the window's decor view, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type; the string names the field for that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'",
                Titlebar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'",
                ZRecyclerView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'",
                ImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'",
                TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tip_linear, "field 'tipLinear' and method 'onViewClicked'");
        target.tipLinear = Utils.castView(view, R.id.tip_linear, "field 'tipLinear'",
                LinearLayout.class);
        // Kept so unbind can detach the click listener after the activity's field is cleared.
        tipLinearView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap toggles the
        // layout only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ConversationActivity target = this.target;
        // A second call finds the target already nulled and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rv = null;
        target.ivArrow = null;
        target.tvTip = null;
        target.tipLinear = null;

        tipLinearView.setOnClickListener(null);
        tipLinearView = null;
    }
}
