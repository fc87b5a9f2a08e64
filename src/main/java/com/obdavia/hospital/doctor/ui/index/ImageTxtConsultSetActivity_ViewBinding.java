/*
 * Binds eleven views of the image-text consultation screen to the activity's fields and routes
 * clicks on nine of them to its onViewClicked. Each clickable row is found as a plain View, cast
 * to ZebraLayout, kept in a private field and given a debouncing listener. The title bar and
 * invitation row are bound without listeners. unbind reverses all of this: it clears the
 * activity's fields, detaches every listener and drops the kept views, and it may run only once.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class ImageTxtConsultSetActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private ImageTxtConsultSetActivity activity;
    /**
     * The kept views let unbind remove the click listeners even after the activity's own fields
     * have been nulled.
     */
    private View viewZlSetting;
    private View viewZlPrice1;
    private View viewZlPrice2;
    private View viewZlPrice3;
    private View viewZlPrice4;
    private View viewZlPrice5;
    private View viewZlNoservice;
    private View viewZlCount;
    private View viewZlLength;

    public ImageTxtConsultSetActivity_ViewBinding(ImageTxtConsultSetActivity activity) {
        // Searches from the decor view so every id in the content layout is reachable.
        this(activity, activity.getWindow().getDecorView());
    }

    public ImageTxtConsultSetActivity_ViewBinding(final ImageTxtConsultSetActivity activity, View source) {
        this.activity = activity;
        View view;
        // No listener is attached to the title bar here; the activity registers its own title-bar
        // listener in onCreate.
        activity.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        // The view is looked up untyped first so it can both be cast for the field and carry the
        // click listener. The description names both the field and the method in any missing-view
        // error.
        view = Utils.findRequiredView(source, R.id.zl_setting, "field 'zlSetting' and method 'onViewClicked'");
        activity.zlSetting = Utils.castView(view, R.id.zl_setting, "field 'zlSetting'", ZebraLayout.class);
        viewZlSetting = view;
        // The listener hands the clicked view to onViewClicked, which switches on its id. The
        // anonymous class holds the activity, so unbind detaches it to release that reference.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        // Uses the same find, cast, keep and listen steps as zlSetting; onViewClicked maps this id
        // to the "10.0" price.
        view = Utils.findRequiredView(source, R.id.zl_price1, "field 'zlPrice1' and method 'onViewClicked'");
        activity.zlPrice1 = Utils.castView(view, R.id.zl_price1, "field 'zlPrice1'", ZebraLayout.class);
        viewZlPrice1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.zl_price2, "field 'zlPrice2' and method 'onViewClicked'");
        activity.zlPrice2 = Utils.castView(view, R.id.zl_price2, "field 'zlPrice2'", ZebraLayout.class);
        viewZlPrice2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.zl_price3, "field 'zlPrice3' and method 'onViewClicked'");
        activity.zlPrice3 = Utils.castView(view, R.id.zl_price3, "field 'zlPrice3'", ZebraLayout.class);
        viewZlPrice3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.zl_price4, "field 'zlPrice4' and method 'onViewClicked'");
        activity.zlPrice4 = Utils.castView(view, R.id.zl_price4, "field 'zlPrice4'", ZebraLayout.class);
        viewZlPrice4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.zl_price5, "field 'zlPrice5' and method 'onViewClicked'");
        activity.zlPrice5 = Utils.castView(view, R.id.zl_price5, "field 'zlPrice5'", ZebraLayout.class);
        viewZlPrice5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        // The invitation row is only typed and assigned; with no listener attached, its clicks
        // never reach onViewClicked.
        activity.zlInvitation = Utils.findRequiredViewAsType(source, R.id.zl_invitation, "field 'zlInvitation'", ZebraLayout.class);
        view = Utils.findRequiredView(source, R.id.zl_noservice, "field 'zlNoservice' and method 'onViewClicked'");
        activity.zlNoservice = Utils.castView(view, R.id.zl_noservice, "field 'zlNoservice'", ZebraLayout.class);
        viewZlNoservice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.zl_count, "field 'zlCount' and method 'onViewClicked'");
        activity.zlCount = Utils.castView(view, R.id.zl_count, "field 'zlCount'", ZebraLayout.class);
        viewZlCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        // This is the last clickable row; in the activity, its clicks open the length dialog.
        view = Utils.findRequiredView(source, R.id.zl_length, "field 'zlLength' and method 'onViewClicked'");
        activity.zlLength = Utils.castView(view, R.id.zl_length, "field 'zlLength'", ZebraLayout.class);
        viewZlLength = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ImageTxtConsultSetActivity activity = this.activity;
        // A second call throws here instead of detaching listeners from views already nulled.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        // Fields are nulled so the activity stops referencing its layout's views after unbinding.
        activity.titleBar = null;
        activity.zlSetting = null;
        activity.zlPrice1 = null;
        activity.zlPrice2 = null;
        activity.zlPrice3 = null;
        activity.zlPrice4 = null;
        activity.zlPrice5 = null;
        activity.zlInvitation = null;
        activity.zlNoservice = null;
        activity.zlCount = null;
        activity.zlLength = null;

        // Each listener is removed before its view reference is dropped; after this, the rows no
        // longer forward clicks to the activity.
        viewZlSetting.setOnClickListener(null);
        viewZlSetting = null;
        viewZlPrice1.setOnClickListener(null);
        viewZlPrice1 = null;
        viewZlPrice2.setOnClickListener(null);
        viewZlPrice2 = null;
        viewZlPrice3.setOnClickListener(null);
        viewZlPrice3 = null;
        viewZlPrice4.setOnClickListener(null);
        viewZlPrice4 = null;
        viewZlPrice5.setOnClickListener(null);
        viewZlPrice5 = null;
        viewZlNoservice.setOnClickListener(null);
        viewZlNoservice = null;
        viewZlCount.setOnClickListener(null);
        viewZlCount = null;
        viewZlLength.setOnClickListener(null);
        viewZlLength = null;
    }
}
