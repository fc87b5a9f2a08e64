/*
 * Finds the title bar, five ZebraLayout rows and the remark TextView of
 * UnionHospitalDetailActivity by id and writes them into its fields. unbind nulls those same seven
 * fields. Binding must follow setContentView, and unbind may be called only once per binding.
 */
package com.obdavia.hospital.doctor.ui.userHospitalUnion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class UnionHospitalDetailActivity_ViewBinding implements Unbinder {
  private UnionHospitalDetailActivity target;

  public UnionHospitalDetailActivity_ViewBinding(UnionHospitalDetailActivity target) {
    // Uses the window decor view as the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public UnionHospitalDetailActivity_ViewBinding(UnionHospitalDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws, and the message names the quoted field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.zrName = Utils.findRequiredViewAsType(source, R.id.zr_name, "field 'zrName'", ZebraLayout.class);
    target.zrType = Utils.findRequiredViewAsType(source, R.id.zr_type, "field 'zrType'", ZebraLayout.class);
    target.zrTime = Utils.findRequiredViewAsType(source, R.id.zr_time, "field 'zrTime'", ZebraLayout.class);
    target.zrAddress = Utils.findRequiredViewAsType(source, R.id.zr_address, "field 'zrAddress'", ZebraLayout.class);
    target.zrMobile = Utils.findRequiredViewAsType(source, R.id.zr_mobile, "field 'zrMobile'", ZebraLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    UnionHospitalDetailActivity target = this.target;
    // target is cleared on the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.zrName = null;
    target.zrType = null;
    target.zrTime = null;
    target.zrAddress = null;
    target.zrMobile = null;
    target.tvRemark = null;
  }
}
