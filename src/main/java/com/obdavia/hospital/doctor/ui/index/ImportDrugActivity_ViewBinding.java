/*
 * Fills the activity's view fields by finding each id under a root view and checking its type,
 * then clears the fields again on unbind. The one-argument constructor uses the window decor view
 * as the root. unbind may be called only once.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class ImportDrugActivity_ViewBinding implements Unbinder {
  private ImportDrugActivity target;

  public ImportDrugActivity_ViewBinding(ImportDrugActivity target) {
    // The decor view holds the content only after setContentView, so binding must follow it, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public ImportDrugActivity_ViewBinding(ImportDrugActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here, and the quoted field name appears in the
    // error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rlWrapper = Utils.findRequiredViewAsType(source, R.id.rl_wrapper, "field 'rlWrapper'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    ImportDrugActivity target = this.target;
    // A second unbind throws. The target is dropped first, so the binding keeps no reference to
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.rlWrapper = null;
    target.rv = null;
  }
}
