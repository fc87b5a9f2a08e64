/*
 * Connects HearlingCheckActivity's view fields to the views in its layout by id, and clears them
 * on unbind. Binding happens once in the constructor, so every field is set before the activity's
 * onCreate goes on to add listeners. The constructor and unbind touch the same sixteen fields, so
 * a field added to one must be added to the other.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.Hearling;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.RangView;
import com.obdavia.hospital.uicore.widget.SinView;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class HearlingCheckActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled; it is set to null on unbind to mark the binding
   * as cleared.
   */
  private HearlingCheckActivity target;

  public HearlingCheckActivity_ViewBinding(HearlingCheckActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public HearlingCheckActivity_ViewBinding(HearlingCheckActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the expected type; the quoted field name
    // identifies which field failed.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // The sine view, seek bar and four arrow images are the controls that set and step the tested
    // frequency.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", SinView.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SeekBar.class);
    target.ivLeftFast = Utils.findRequiredViewAsType(source, R.id.iv_left_fast, "field 'ivLeftFast'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvCurrentRate = Utils.findRequiredViewAsType(source, R.id.tv_current_rate, "field 'tvCurrentRate'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivRightFast = Utils.findRequiredViewAsType(source, R.id.iv_right_fast, "field 'ivRightFast'", ImageView.class);
    // These buttons are enabled and disabled in turn by the sine view's start and end callbacks.
    target.tvHearl = Utils.findRequiredViewAsType(source, R.id.tv_hearl, "field 'tvHearl'", TextView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.tvTlMin = Utils.findRequiredViewAsType(source, R.id.tv_tl_min, "field 'tvTlMin'", TextView.class);
    target.tvTlMax = Utils.findRequiredViewAsType(source, R.id.tv_tl_max, "field 'tvTlMax'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RangView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    HearlingCheckActivity target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so a field must not be
    // used after unbinding.
    target.titleBar = null;
    target.tvDes = null;
    target.sv = null;
    target.sb = null;
    target.ivLeftFast = null;
    target.ivLeft = null;
    target.tvCurrentRate = null;
    target.ivRight = null;
    target.ivRightFast = null;
    target.tvHearl = null;
    target.tvPlay = null;
    target.tvNextStep = null;
    target.tvTlMin = null;
    target.tvTlMax = null;
    target.rv = null;
    target.tvSubmit = null;
  }
}
