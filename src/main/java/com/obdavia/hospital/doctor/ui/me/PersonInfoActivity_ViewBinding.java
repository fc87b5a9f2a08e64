/*
 * Binds the activity's views by id into its fields and attaches click listeners that forward to
 * onViewClicked, for the ButterKnife.bind call in onCreate. The constructor looks up every view
 * and fails if a required id is missing or has the wrong type; unbind reverses this by clearing
 * the fields and detaching the listeners. Each clickable view is also kept in its own field so
 * unbind can remove its listener.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private PersonInfoActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners.
   */
  private View viewZlName;
  private View viewZlDp;
  private View viewZlPt;
  private View viewBtnSave;
  private View viewLinearPortrait;
  private View viewZlGender;
  private View viewZlBirthday;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is absent, and castView throws when the view is not the
   * expected type, so layout mismatches fail at bind time rather than later.
   */
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.zl_name, "field 'zlName' and method 'onViewClicked'");
    target.zlName = Utils.castView(view, R.id.zl_name, "field 'zlName'", ZebraLayout.class);
    viewZlName = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding the click to the
    // shared onViewClicked handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_dp, "field 'zlDp' and method 'onViewClicked'");
    target.zlDp = Utils.castView(view, R.id.zl_dp, "field 'zlDp'", ZebraLayout.class);
    viewZlDp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_pt, "field 'zlPt' and method 'onViewClicked'");
    target.zlPt = Utils.castView(view, R.id.zl_pt, "field 'zlPt'", ZebraLayout.class);
    viewZlPt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", StateButton.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid, avatar image and skills box get fields only, with no click listener.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_portrait, "field 'linearPortrait' and method 'onViewClicked'");
    target.linearPortrait = Utils.castView(view, R.id.linear_portrait, "field 'linearPortrait'", LinearLayout.class);
    viewLinearPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSkilled = Utils.findRequiredViewAsType(source, R.id.et_skilled, "field 'etSkilled'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zl_gender, "field 'zlGender' and method 'onViewClicked'");
    target.zlGender = Utils.castView(view, R.id.zl_gender, "field 'zlGender'", ZebraLayout.class);
    viewZlGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_birthday, "field 'zlBirthday' and method 'onViewClicked'");
    target.zlBirthday = Utils.castView(view, R.id.zl_birthday, "field 'zlBirthday'", ZebraLayout.class);
    viewZlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every bound field and listener so the activity no longer holds the views through this
   * binding.
   */
  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.zlName = null;
    target.zlDp = null;
    target.zlPt = null;
    target.btnSave = null;
    target.rv = null;
    target.ivPortrait = null;
    target.linearPortrait = null;
    target.etSkilled = null;
    target.zlGender = null;
    target.zlBirthday = null;

    // Each listener is removed before its field is nulled, since the field is the only handle to
    // the view here.
    viewZlName.setOnClickListener(null);
    viewZlName = null;
    viewZlDp.setOnClickListener(null);
    viewZlDp = null;
    viewZlPt.setOnClickListener(null);
    viewZlPt = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewLinearPortrait.setOnClickListener(null);
    viewLinearPortrait = null;
    viewZlGender.setOnClickListener(null);
    viewZlGender = null;
    viewZlBirthday.setOnClickListener(null);
    viewZlBirthday = null;
  }
}
