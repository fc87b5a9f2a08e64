/*
 * Binds whrActivity's four view fields to its layout and sends clicks on sb to the no-argument
 * onViewClicked. Each lookup is required, so construction must happen after the content view
 * exists. unbind then clears the fields and the button listener and sets target to null, so it may
 * be called only once per binding.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.healthTools;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class whrActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind finds it null and throws.
     */
    private whrActivity target;

    /**
     * Only sb gets a listener, so it is the only view kept for unbind to detach.
     */
    private View viewSb;

    public whrActivity_ViewBinding(whrActivity target) {
        // The decor view is the root searched for each id.
        this(target, target.getWindow().getDecorView());
    }

    public whrActivity_ViewBinding(final whrActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.etWc = Utils.findRequiredViewAsType(source, R.id.et_wc, "field 'etWc'", EditText.class);
        target.etHc = Utils.findRequiredViewAsType(source, R.id.et_hc, "field 'etHc'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sb, "field 'sb' and method 'onViewClicked'");
        target.sb = Utils.castView(view, R.id.sb, "field 'sb'", StateButton.class);
        viewSb = view;
        // The click view is ignored because onViewClicked takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        whrActivity target = this.target;
        // Guards against unbinding twice, since the fields were already cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etWc = null;
        target.etHc = null;
        target.sb = null;

        // Clearing the listener releases the reference it holds to target.
        viewSb.setOnClickListener(null);
        viewSb = null;
    }
}
