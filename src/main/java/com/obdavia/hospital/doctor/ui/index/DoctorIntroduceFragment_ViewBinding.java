/*
 * Ties DoctorIntroduceFragment's annotated fields and its onViewClicked handler to the inflated
 * layout. The constructor, reached through ButterKnife.bind in onCreateView, finds each required
 * view by id, casts it to the field's type and, for add-more and chat, attaches a debouncing click
 * listener that forwards the view to onViewClicked. unbind undoes this and may run once.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class DoctorIntroduceFragment_ViewBinding implements Unbinder {
  private DoctorIntroduceFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View zlAddMoreView;
  private View btnChatView;

  public DoctorIntroduceFragment_ViewBinding(final DoctorIntroduceFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.zl_add_more, "field 'zlAddMore' and method 'onViewClicked'");
    target.zlAddMore = Utils.castView(view, R.id.zl_add_more, "field 'zlAddMore'", ZebraLayout.class);
    zlAddMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", StateButton.class);
    btnChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoctorIntroduceFragment target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.zlAddMore = null;
    target.btnChat = null;
    target.llBottom = null;

    // Listeners are removed so the views no longer hold a reference back to the fragment.
    zlAddMoreView.setOnClickListener(null);
    zlAddMoreView = null;
    btnChatView.setOnClickListener(null);
    btnChatView = null;
  }
}
