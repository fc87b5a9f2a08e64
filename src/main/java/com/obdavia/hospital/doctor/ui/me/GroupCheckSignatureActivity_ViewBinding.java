/*
 * Binds GroupCheckSignatureActivity's title bar, two buttons and signature pad by resource id, and
 * sends reset and save clicks to its onViewClicked. Both button views are kept so that unbind can
 * remove their listeners after clearing the fields, and unbind may run only once.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class GroupCheckSignatureActivity_ViewBinding implements Unbinder {
    private GroupCheckSignatureActivity target;

    private View viewBtnReset;
    private View viewBtnSave;

    /**
     * Searches from the window's decor view, so the layout must already be set.
     */
    public GroupCheckSignatureActivity_ViewBinding(GroupCheckSignatureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupCheckSignatureActivity_ViewBinding(final GroupCheckSignatureActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes each required lookup throw, with the
        // quoted text naming the field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        View view;
        // Found untyped, cast for the field and kept for unbinding; the debounced listener
        // forwards to onViewClicked, which switches on the id.
        view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
        target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", StateButton.class);
        viewBtnReset = view;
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
        target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignaturePad.class);
    }

    /**
     * Nulls this.target first, so a repeat call throws IllegalStateException; it then clears the
     * fields and the button listeners.
     */
    @Override
    public void unbind() {
        GroupCheckSignatureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.btnReset = null;
        target.btnSave = null;
        target.mSignaturePad = null;

        viewBtnReset.setOnClickListener(null);
        viewBtnReset = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
    }
}
