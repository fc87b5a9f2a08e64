/*
 * Attaches DocAdviceSearchHospitalActivity's five annotated view fields to the views found by id
 * under a source view. A required view that is absent or has the wrong type makes construction
 * fail. Because no listeners are installed here, unbind only clears the target and its fields.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class DocAdviceSearchHospitalActivity_ViewBinding implements Unbinder {
  private DocAdviceSearchHospitalActivity target;

  public DocAdviceSearchHospitalActivity_ViewBinding(DocAdviceSearchHospitalActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DocAdviceSearchHospitalActivity_ViewBinding(DocAdviceSearchHospitalActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.llWrapper = Utils.findRequiredViewAsType(source, R.id.ll_wrapper, "field 'llWrapper'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DocAdviceSearchHospitalActivity target = this.target;
    // A second call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.llWrapper = null;
  }
}
