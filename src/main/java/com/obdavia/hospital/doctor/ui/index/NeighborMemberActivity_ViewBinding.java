/*
 * Binds the views of NeighborMemberActivity's layout into the activity's fields and routes clicks
 * on five of them to its onViewClicked method, then undoes all of it in unbind. The constructor
 * looks up each view by resource id under the given root and throws, naming the field, if a view
 * is missing or has the wrong type. The clickable views are also kept in this object's own fields,
 * so unbind can detach their listeners after it clears the activity's fields. unbind works only
 * once per instance.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class NeighborMemberActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in here; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private NeighborMemberActivity target;

  /**
   * References to the clickable views, kept apart from the activity's fields so that unbind can
   * still remove their click listeners after those fields are nulled.
   */
  private View zlDocView;
  private View zlPatView;
  private View zlGroupNameView;
  private View zlClearRecordView;
  private View exitBtnView;

  /**
   * Searches from the window's decor view, so it must be called after the activity has set its
   * content view or the lookups fail.
   */
  public NeighborMemberActivity_ViewBinding(NeighborMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if the id is absent under source, and castView also throws if the view
   * is not of the declared class.
   */
  public NeighborMemberActivity_ViewBinding(final NeighborMemberActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.zl_doc, "field 'zlDoc' and method 'onViewClicked'");
    target.zlDoc = Utils.castView(view, R.id.zl_doc, "field 'zlDoc'", ZebraLayout.class);
    zlDocView = view;
    // The debouncing wrapper ignores further taps until it re-enables itself on the main thread,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // All five clickable views share the single onViewClicked handler, which must tell them apart
    // by the clicked view's id.
    target.rvDoc = Utils.findRequiredViewAsType(source, R.id.rv_doc, "field 'rvDoc'", ZRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.zl_pat, "field 'zlPat' and method 'onViewClicked'");
    target.zlPat = Utils.castView(view, R.id.zl_pat, "field 'zlPat'", ZebraLayout.class);
    zlPatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvPat = Utils.findRequiredViewAsType(source, R.id.rv_pat, "field 'rvPat'", ZRecyclerView.class);
    target.rvEdit = Utils.findRequiredViewAsType(source, R.id.rv_edit, "field 'rvEdit'", ZRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.zl_group_name, "field 'zlGroupName' and method 'onViewClicked'");
    target.zlGroupName = Utils.castView(view, R.id.zl_group_name, "field 'zlGroupName'", ZebraLayout.class);
    zlGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_clear_record, "field 'zlClearRecord' and method 'onViewClicked'");
    target.zlClearRecord = Utils.castView(view, R.id.zl_clear_record, "field 'zlClearRecord'", ZebraLayout.class);
    zlClearRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_btn, "field 'exitBtn' and method 'onViewClicked'");
    target.exitBtn = Utils.castView(view, R.id.exit_btn, "field 'exitBtn'", StateButton.class);
    exitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two are bound as plain Views, so no type check is made on them.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  public void unbind() {
    NeighborMemberActivity target = this.target;
    // Reading target and nulling it before anything else makes a repeated call fail at once
    // instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.zlDoc = null;
    target.rvDoc = null;
    target.zlPat = null;
    target.rvPat = null;
    target.rvEdit = null;
    target.zlGroupName = null;
    target.zlClearRecord = null;
    target.exitBtn = null;
    target.line2 = null;
    target.line1 = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping a
    // reference to that activity.
    zlDocView.setOnClickListener(null);
    zlDocView = null;
    zlPatView.setOnClickListener(null);
    zlPatView = null;
    zlGroupNameView.setOnClickListener(null);
    zlGroupNameView = null;
    zlClearRecordView.setOnClickListener(null);
    zlClearRecordView = null;
    exitBtnView.setOnClickListener(null);
    exitBtnView = null;
  }
}
