/*
 * Binds the views of EditBasicInfoActivity's layout into that activity's fields, and sends clicks
 * on the name, department and position rows and on the save button to its onViewClicked. The
 * constructor finds each required view under the given root and casts it into the matching field.
 * It also keeps its own reference to each clickable view so the listener can be removed later.
 * unbind is meant to run once, after which the activity fields and the listeners are cleared.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class EditBasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private EditBasicInfoActivity target;

  /**
   * Kept apart from the activity's field so unbind can detach the listener even if that field has
   * been changed.
   */
  private View viewZlName;

  private View viewZlPosition;

  private View viewZlDepartment;

  private View viewBtnSave;

  public EditBasicInfoActivity_ViewBinding(EditBasicInfoActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's content
    // view can be found.
    this(target, target.getWindow().getDecorView());
  }

  public EditBasicInfoActivity_ViewBinding(final EditBasicInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.zl_name, "field 'zlName' and method 'onViewClicked'");
    target.zlName = Utils.castView(view, R.id.zl_name, "field 'zlName'", ZebraLayout.class);
    viewZlName = view;
    // The debouncing listener drops a repeated click that arrives before the first has been
    // handled, so onViewClicked is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_department, "field 'zlDepartment' and method 'onViewClicked'");
    target.zlDepartment = Utils.castView(view, R.id.zl_department, "field 'zlDepartment'", ZebraLayout.class);
    viewZlDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_position, "field 'zlPosition' and method 'onViewClicked'");
    target.zlPosition = Utils.castView(view, R.id.zl_position, "field 'zlPosition'", ZebraLayout.class);
    viewZlPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", StateButton.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditBasicInfoActivity target = this.target;
    // A second call fails loudly instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.zlName = null;
    target.zlDepartment = null;
    target.zlPosition = null;
    target.btnSave = null;

    // Removing each listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    viewZlName.setOnClickListener(null);
    viewZlName = null;
    viewZlDepartment.setOnClickListener(null);
    viewZlDepartment = null;
    viewZlPosition.setOnClickListener(null);
    viewZlPosition = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
