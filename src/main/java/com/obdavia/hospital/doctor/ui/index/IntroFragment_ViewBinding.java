/*
 * Connects IntroFragment's three view fields to views inside the inflated layout, and later clears
 * them. The constructor finds each view by id in source and casts it, failing if the view is
 * missing or of another type; unbind drops the target first and then nulls the fields.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.youth.banner.Banner;

public class IntroFragment_ViewBinding implements Unbinder {
    private IntroFragment target;

    public IntroFragment_ViewBinding(IntroFragment target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.pg = Utils.findRequiredViewAsType(source, R.id.pg, "field 'pg'", ProgressBar.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
    }

    @Override
    public void unbind() {
        IntroFragment target = this.target;
        // target is nulled on the next line, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.pg = null;
        target.bannerView = null;
    }
}
