/*
 * Binds the six views of HealthRecordCategoryActivity into its fields by id and clears them again
 * on unbind. Each lookup uses findRequiredViewAsType, which fails with the quoted field name in
 * its message when a view is missing or has the wrong type.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class HealthRecordCategoryActivity_ViewBinding implements Unbinder {
  private HealthRecordCategoryActivity target;

  public HealthRecordCategoryActivity_ViewBinding(HealthRecordCategoryActivity target) {
    // Without an explicit root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public HealthRecordCategoryActivity_ViewBinding(HealthRecordCategoryActivity target, View source
      ) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.zrBaseInfo = Utils.findRequiredViewAsType(source, R.id.zr_base_info, "field 'zrBaseInfo'", ZebraLayout.class);
    target.zrLiveSytle = Utils.findRequiredViewAsType(source, R.id.zr_live_sytle, "field 'zrLiveSytle'", ZebraLayout.class);
    target.zrJws = Utils.findRequiredViewAsType(source, R.id.zr_jws, "field 'zrJws'", ZebraLayout.class);
    target.zrYys = Utils.findRequiredViewAsType(source, R.id.zr_yys, "field 'zrYys'", ZebraLayout.class);
    target.zrCheck = Utils.findRequiredViewAsType(source, R.id.zr_check, "field 'zrCheck'", ZebraLayout.class);
  }

  @Override
  public void unbind() {
    HealthRecordCategoryActivity target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.zrBaseInfo = null;
    target.zrLiveSytle = null;
    target.zrJws = null;
    target.zrYys = null;
    target.zrCheck = null;
  }
}
