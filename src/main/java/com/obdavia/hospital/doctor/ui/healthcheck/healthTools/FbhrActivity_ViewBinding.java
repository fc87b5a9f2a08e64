/*
 * Looks up FbhrActivity's title bar, two input fields and submit button under a source view and
 * casts each to its field type. It wires the button to onViewClicked through a listener that
 * ignores rapid repeat clicks. unbind reverses this once by clearing the fields and the button
 * listener; a second call throws.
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

public class FbhrActivity_ViewBinding implements Unbinder {
  private FbhrActivity target;

  private View sbView;

  public FbhrActivity_ViewBinding(FbhrActivity target) {
    // Searches from the decor view, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FbhrActivity_ViewBinding(final FbhrActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.etHeartRate = Utils.findRequiredViewAsType(source, R.id.et_heart_rate, "field 'etHeartRate'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sb, "field 'sb' and method 'onViewClicked'");
    target.sb = Utils.castView(view, R.id.sb, "field 'sb'", StateButton.class);
    sbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FbhrActivity target = this.target;
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.titleBar = null;
    target.etHeartRate = null;
    target.etAge = null;
    target.sb = null;

    // Detaching the listener stops a lingering view from calling back into the activity after its
    // fields are cleared.
    sbView.setOnClickListener(null);
    sbView = null;
  }
}
