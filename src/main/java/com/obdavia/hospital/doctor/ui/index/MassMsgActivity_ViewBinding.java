/*
 * Binds MassMsgActivity's view fields and wires the send button to onViewClicked through a
 * DebouncingOnClickListener, which ignores clicks that follow too quickly after one another. The
 * button is kept in viewSendBtn so unbind can remove its listener. unbind drops the target first,
 * then nulls the fields and the listener.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class MassMsgActivity_ViewBinding implements Unbinder {
    private MassMsgActivity target;
    /**
     * Kept only so unbind can detach the click listener installed in the constructor.
     */
    private View viewSendBtn;

    public MassMsgActivity_ViewBinding(MassMsgActivity target) {
        // Uses the window's decor view as the root, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public MassMsgActivity_ViewBinding(final MassMsgActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.rvPatient = Utils.findRequiredViewAsType(source, R.id.rv_patient, "field 'rvPatient'", ZRecyclerView.class);
        target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", ZRecyclerView.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        // One lookup serves both the sendBtn field and the click listener.
        View view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
        target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", StateButton.class);
        viewSendBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MassMsgActivity target = this.target;
        // target is nulled on the next line, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rvPatient = null;
        target.rvMsg = null;
        target.et = null;
        target.sendBtn = null;

        // The anonymous listener holds the activity; removing it lets the button no longer reach
        // the activity.
        viewSendBtn.setOnClickListener(null);
        viewSendBtn = null;
    }
}
