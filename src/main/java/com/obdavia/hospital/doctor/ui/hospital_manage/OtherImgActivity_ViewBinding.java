/*
 * Connects OtherImgActivity to its layout: the title bar, recycler view and save button are looked
 * up by id and assigned, and clicks on the save button go to onViewClicked through a debouncing
 * listener. The button view is kept so that unbind can remove the listener, and unbind may run
 * only once.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class OtherImgActivity_ViewBinding implements Unbinder {
  private OtherImgActivity target;

  private View btnSaveView;

  public OtherImgActivity_ViewBinding(OtherImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherImgActivity_ViewBinding(final OtherImgActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", StateButton.class);
    btnSaveView = view;
    // The debouncing listener ignores rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OtherImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.btnSave = null;

    // The listener is removed from the kept view so that the view no longer refers to the
    // activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
