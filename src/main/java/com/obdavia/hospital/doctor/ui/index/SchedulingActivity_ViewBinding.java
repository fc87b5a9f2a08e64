/*
 * Assigns SchedulingActivity's title bar, calendar, recycler view and plain view fields from views
 * found by id, and unbind sets them back to null. No listeners are attached, so there is nothing
 * else to detach, and a second unbind throws.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class SchedulingActivity_ViewBinding implements Unbinder {
  private SchedulingActivity target;

  public SchedulingActivity_ViewBinding(SchedulingActivity target) {
    // Searches the whole window through the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SchedulingActivity_ViewBinding(SchedulingActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Bound with findRequiredView and no cast, since the field's type is plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    SchedulingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.calendarView = null;
    target.rv = null;
    target.view = null;
  }
}
