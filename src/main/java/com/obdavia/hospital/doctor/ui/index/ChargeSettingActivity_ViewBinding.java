/*
 * Binds ChargeSettingActivity's title bar, two consultation rows and two status labels, and sends
 * clicks on both rows to its onViewClicked. The one-argument constructor searches the activity's
 * decor view, and the other takes any root view. unbind releases the fields and listeners and may
 * run only once, since it clears target before anything else and throws if target is already null.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class ChargeSettingActivity_ViewBinding implements Unbinder {
  private ChargeSettingActivity target;

  /**
   * The row views are kept so that unbind can remove their click listeners.
   */
  private View viewImageConsultLinear;

  private View viewVideoConsultLinear;

  public ChargeSettingActivity_ViewBinding(ChargeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChargeSettingActivity_ViewBinding(final ChargeSettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    // This uses findRequiredView and then castView rather than one typed lookup because the raw
    // view is also needed for the listener. The description text names both the field and the
    // method so a failure message shows both.
    view = Utils.findRequiredView(source, R.id.image_consult_linear, "field 'imageConsultLinear' and method 'onViewClicked'");
    target.imageConsultLinear = Utils.castView(view, R.id.image_consult_linear, "field 'imageConsultLinear'", LinearLayout.class);
    viewImageConsultLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_consult_linear, "field 'videoConsultLinear' and method 'onViewClicked'");
    target.videoConsultLinear = Utils.castView(view, R.id.video_consult_linear, "field 'videoConsultLinear'", LinearLayout.class);
    viewVideoConsultLinear = view;
    // The debouncing listener drops rapid repeat taps, so a fast double tap does not open the
    // setup screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvImageText = Utils.findRequiredViewAsType(source, R.id.tv_image_text, "field 'tvImageText'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imageConsultLinear = null;
    target.videoConsultLinear = null;
    target.tvImageText = null;
    target.tvVideo = null;

    viewImageConsultLinear.setOnClickListener(null);
    viewImageConsultLinear = null;
    viewVideoConsultLinear.setOnClickListener(null);
    viewVideoConsultLinear = null;
  }
}
