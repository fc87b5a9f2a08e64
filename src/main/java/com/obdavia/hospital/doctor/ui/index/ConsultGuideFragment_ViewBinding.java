/*
 * Assigns the fragment's WebView, progress bar and banner carousel from the inflated view passed
 * as source. unbind nulls them again, and a second unbind throws IllegalStateException because
 * target is already cleared. The fragment's null checks in its callbacks rely on this clearing.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.youth.banner.Banner;

public class ConsultGuideFragment_ViewBinding implements Unbinder {
    private ConsultGuideFragment target;

    public ConsultGuideFragment_ViewBinding(ConsultGuideFragment target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.pg = Utils.findRequiredViewAsType(source, R.id.pg, "field 'pg'", ProgressBar.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
    }

    @Override
    public void unbind() {
        ConsultGuideFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.pg = null;
        target.bannerView = null;
    }
}
