/*
 * Fills the view fields of a TCMorderDetailActivity from a root view and clears them again. The
 * two-argument constructor finds each required view by resource id, casts it to the field's type
 * and stores it. The one-argument constructor uses the activity window's decor view as the root.
 * The submit button also gets a debounced click listener that forwards to onViewClicked; the
 * button is kept in viewSbSubmit so unbind can remove that listener. unbind nulls every field it
 * set and may run only once.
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

public class TCMorderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null here means the bindings are already gone, and a further unbind
     * throws.
     */
    private TCMorderDetailActivity target;
    private View viewSbSubmit;

    public TCMorderDetailActivity_ViewBinding(TCMorderDetailActivity target) {
        // The decor view covers the whole window, so lookups see every view added by
        // setContentView. This constructor must therefore be called after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public TCMorderDetailActivity_ViewBinding(final TCMorderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.priceLinear = Utils.findRequiredViewAsType(source, R.id.price_linear, "field 'priceLinear'", LinearLayout.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        // A missing or wrongly typed view makes the lookup throw with the field named in the
        // message, rather than leaving the field null.
        view = Utils.findRequiredView(source, R.id.sb_submit, "field 'sbSubmit' and method 'onViewClicked'");
        target.sbSubmit = Utils.castView(view, R.id.sb_submit, "field 'sbSubmit'", StateButton.class);
        viewSbSubmit = view;
        // The listener captures the final target parameter, not this.target, so it keeps calling
        // the activity until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'bottomLinear'", LinearLayout.class);
        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
        target.addressLinear = Utils.findRequiredViewAsType(source, R.id.address_linear, "field 'addressLinear'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        TCMorderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rv = null;
        target.tvPrice = null;
        target.etPrice = null;
        target.priceLinear = null;
        target.tvState = null;
        target.sbSubmit = null;
        target.bottomLinear = null;
        target.contentFrame = null;
        target.addressLinear = null;
        target.tvPhone = null;
        target.tvAddress = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        viewSbSubmit.setOnClickListener(null);
        viewSbSubmit = null;
    }
}
