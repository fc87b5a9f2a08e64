/*
 * Connects HealthToolsActivity to its layout. Under a source view it finds the title bar and eight
 * clickable entries, and stores six of the entries in the activity's fields after casting them to
 * ImageText. All eight get a debounced listener that forwards the clicked view to onViewClicked.
 * Each of those views is also kept here so that unbind can detach its listener. unbind can run
 * once; it nulls the activity's fields and this class's view references.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.healthTools;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ImageText;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class HealthToolsActivity_ViewBinding implements Unbinder {
  private HealthToolsActivity target;

  /**
   * Each of these eight holds a view that received a listener. unbind uses them, not the
   * activity's fields, to detach listeners, which is why it_dbw and it_whr can be cleared even
   * though they have no fields.
   */
  private View itBmView;
  private View itBmiView;
  private View itBmrView;
  private View itEcView;
  private View itFbhrView;
  private View itNutrientsView;
  private View itDbwView;
  private View itWhrView;

  public HealthToolsActivity_ViewBinding(HealthToolsActivity target) {
    // Resolves views from the window decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type fails at once with an exception naming the field and
   * method, so the layout must contain all nine ids.
   */
  public HealthToolsActivity_ViewBinding(final HealthToolsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    view = Utils.findRequiredView(source, R.id.it_bm, "field 'itBm' and method 'onViewClicked'");
    target.itBm = Utils.castView(view, R.id.it_bm, "field 'itBm'", ImageText.class);
    itBmView = view;
    // Debouncing ignores a second click that follows too closely, so one tap opens one calculator.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.it_bmi, "field 'itBmi' and method 'onViewClicked'");
    target.itBmi = Utils.castView(view, R.id.it_bmi, "field 'itBmi'", ImageText.class);
    itBmiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.it_bmr, "field 'itBmr' and method 'onViewClicked'");
    target.itBmr = Utils.castView(view, R.id.it_bmr, "field 'itBmr'", ImageText.class);
    itBmrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.it_ec, "field 'itEc' and method 'onViewClicked'");
    target.itEc = Utils.castView(view, R.id.it_ec, "field 'itEc'", ImageText.class);
    itEcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.it_fbhr, "field 'itFbhr' and method 'onViewClicked'");
    target.itFbhr = Utils.castView(view, R.id.it_fbhr, "field 'itFbhr'", ImageText.class);
    itFbhrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.it_nutrients, "field 'itNutrients' and method 'onViewClicked'");
    target.itNutrients = Utils.castView(view, R.id.it_nutrients, "field 'itNutrients'", ImageText.class);
    itNutrientsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is found only for its listener. There is no field to fill, so no cast is made and
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.it_dbw, "method 'onViewClicked'");
    itDbwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.it_whr, "method 'onViewClicked'");
    itWhrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthToolsActivity target = this.target;
    // Guards against a second call, since target is cleared just below and any later call lands
    // here.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    // Only the six fields the constructor filled are nulled; the two entries without fields have
    // nothing to clear on the activity.
    target.titleBar = null;
    target.itBm = null;
    target.itBmi = null;
    target.itBmr = null;
    target.itEc = null;
    target.itFbhr = null;
    target.itNutrients = null;

    // Listeners are removed from all eight views so none can call onViewClicked on an unbound
    // activity.
    itBmView.setOnClickListener(null);
    itBmView = null;
    itBmiView.setOnClickListener(null);
    itBmiView = null;
    itBmrView.setOnClickListener(null);
    itBmrView = null;
    itEcView.setOnClickListener(null);
    itEcView = null;
    itFbhrView.setOnClickListener(null);
    itFbhrView = null;
    itNutrientsView.setOnClickListener(null);
    itNutrientsView = null;
    itDbwView.setOnClickListener(null);
    itDbwView = null;
    itWhrView.setOnClickListener(null);
    itWhrView = null;
  }
}
