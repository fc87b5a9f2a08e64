/*
 * Connects a TCMCartActivity to its layout. The two-argument constructor looks up each required
 * view under a root view by resource id, casts it and stores it in the activity's matching field.
 * It also attaches a debounced click listener to the submit button that calls the activity's
 * onViewClicked. The one-argument constructor uses the activity window's decor view as that root.
 * unbind reverses this once, nulling the activity's view fields and removing the click listener; a
 * second call throws.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class TCMCartActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private TCMCartActivity target;
    /**
     * Kept apart from the activity's sbSubmit field so unbind can still detach the listener after
     * that field is cleared.
     */
    private View viewSbSubmit;

    public TCMCartActivity_ViewBinding(TCMCartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TCMCartActivity_ViewBinding(final TCMCartActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The button is looked up as a plain View first because the same reference serves both the
        // typed field and the listener.
        view = Utils.findRequiredView(source, R.id.sb_submit, "field 'sbSubmit' and method 'onViewClicked'");
        target.sbSubmit = Utils.castView(view, R.id.sb_submit, "field 'sbSubmit'", StateButton.class);
        viewSbSubmit = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'bottomLinear'", LinearLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.addressLinear = Utils.findRequiredViewAsType(source, R.id.address_linear, "field 'addressLinear'", LinearLayout.class);
        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    }

    @Override
    public void unbind() {
        TCMCartActivity target = this.target;
        // Reading and then clearing this.target first makes unbind a one-time operation.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rv = null;
        target.tvPrice = null;
        target.sbSubmit = null;
        target.bottomLinear = null;
        target.tvCount = null;
        target.addressLinear = null;
        target.contentFrame = null;
        target.etPhone = null;
        target.etAddress = null;

        viewSbSubmit.setOnClickListener(null);
        viewSbSubmit = null;
    }
}
