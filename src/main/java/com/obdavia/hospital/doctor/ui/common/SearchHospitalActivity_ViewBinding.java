/*
 * Binds the hospital search screen's five views into a SearchHospitalActivity by id and declared
 * type, with no listeners, and clears them again on unbind.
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

public class SearchHospitalActivity_ViewBinding implements Unbinder {
  private SearchHospitalActivity target;

  /**
   * Looks views up under the window's decor view, so the layout must already be set or the
   * required lookups throw.
   */
  public SearchHospitalActivity_ViewBinding(SearchHospitalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchHospitalActivity_ViewBinding(SearchHospitalActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the given
    // type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.llWrapper = Utils.findRequiredViewAsType(source, R.id.ll_wrapper, "field 'llWrapper'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Taking the target and nulling the field first makes a second unbind throw instead of
    // clearing twice.
    SearchHospitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.llWrapper = null;
  }
}
