/*
 * Looks up JhQrPayActivity's title bar, WebView and progress bar by id and assigns them to its
 * fields, and unbind nulls them. No listeners are attached, so there is nothing else to detach.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class JhQrPayActivity_ViewBinding implements Unbinder {
  private JhQrPayActivity target;

  public JhQrPayActivity_ViewBinding(JhQrPayActivity target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public JhQrPayActivity_ViewBinding(JhQrPayActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.pg = Utils.findRequiredViewAsType(source, R.id.pg, "field 'pg'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    JhQrPayActivity target = this.target;
    // A repeated unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.webview = null;
    target.pg = null;
  }
}
