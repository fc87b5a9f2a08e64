/*
 * Connects each bound view field of HealthRecordBaseInfoActivity to the layout view with the same
 * id, and clears those fields again on unbind. The one-argument constructor searches the activity
 * window's decor view, and the two-argument one searches any given root. Each lookup goes through
 * Utils.findRequiredViewAsType, or findRequiredView for the plain divider, and passes the field's
 * name for use in the lookup's failure message.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.DropChooseLayout;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class HealthRecordBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private HealthRecordBaseInfoActivity target;

  public HealthRecordBaseInfoActivity_ViewBinding(HealthRecordBaseInfoActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it. That is why the binding needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public HealthRecordBaseInfoActivity_ViewBinding(HealthRecordBaseInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup takes the root, the resource id, a description naming the field and the expected
    // class, and its result is assigned straight to the activity field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.dcRelation = Utils.findRequiredViewAsType(source, R.id.dc_relation, "field 'dcRelation'", DropChooseLayout.class);
    target.zrName = Utils.findRequiredViewAsType(source, R.id.zr_name, "field 'zrName'", ZebraLayout.class);
    target.dcSex = Utils.findRequiredViewAsType(source, R.id.dc_sex, "field 'dcSex'", DropChooseLayout.class);
    target.zrJg = Utils.findRequiredViewAsType(source, R.id.zr_jg, "field 'zrJg'", ZebraLayout.class);
    target.zrBirth = Utils.findRequiredViewAsType(source, R.id.zr_birth, "field 'zrBirth'", ZebraLayout.class);
    target.zrPhone = Utils.findRequiredViewAsType(source, R.id.zr_phone, "field 'zrPhone'", ZebraLayout.class);
    target.zrId = Utils.findRequiredViewAsType(source, R.id.zr_id, "field 'zrId'", ZebraLayout.class);
    target.zrWorkAddress = Utils.findRequiredViewAsType(source, R.id.zr_work_address, "field 'zrWorkAddress'", ZebraLayout.class);
    target.dcMz = Utils.findRequiredViewAsType(source, R.id.dc_mz, "field 'dcMz'", DropChooseLayout.class);
    target.zrEdu = Utils.findRequiredViewAsType(source, R.id.zr_edu, "field 'zrEdu'", ZebraLayout.class);
    target.dcYwgms = Utils.findRequiredViewAsType(source, R.id.dc_ywgms, "field 'dcYwgms'", DropChooseLayout.class);
    target.dcXx = Utils.findRequiredViewAsType(source, R.id.dc_xx, "field 'dcXx'", DropChooseLayout.class);
    target.dcHyzt = Utils.findRequiredViewAsType(source, R.id.dc_hyzt, "field 'dcHyzt'", DropChooseLayout.class);
    target.dcSyzt = Utils.findRequiredViewAsType(source, R.id.dc_syzt, "field 'dcSyzt'", DropChooseLayout.class);
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_currentAddress, "field 'tvCurrentAddress'", TextView.class);
    target.addressLinear = Utils.findRequiredViewAsType(source, R.id.address_linear, "field 'addressLinear'", LinearLayout.class);
    // The divider field is a plain View, so it uses findRequiredView and needs no class argument.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    HealthRecordBaseInfoActivity target = this.target;
    // Unbinding twice throws IllegalStateException instead of quietly clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding object no longer refers to the activity.
    this.target = null;

    // Nulling every bound field means the activity holds no view references once unbinding is
    // done.
    target.titleBar = null;
    target.dcRelation = null;
    target.zrName = null;
    target.dcSex = null;
    target.zrJg = null;
    target.zrBirth = null;
    target.zrPhone = null;
    target.zrId = null;
    target.zrWorkAddress = null;
    target.dcMz = null;
    target.zrEdu = null;
    target.dcYwgms = null;
    target.dcXx = null;
    target.dcHyzt = null;
    target.dcSyzt = null;
    target.btSave = null;
    target.rlSave = null;
    target.tvCurrentAddress = null;
    target.addressLinear = null;
    target.line = null;
  }
}
