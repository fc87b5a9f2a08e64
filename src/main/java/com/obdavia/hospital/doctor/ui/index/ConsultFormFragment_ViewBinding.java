/*
 * Binds ConsultFormFragment's button, list and header fields to views by id, sends clicks on the
 * new-form button to onViewClicked, and undoes both on unbind.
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

public class ConsultFormFragment_ViewBinding implements Unbinder {
    private ConsultFormFragment target;

    /**
     * Kept so unbind can remove the click listener from the button.
     */
    private View viewBtnNewForm;

    public ConsultFormFragment_ViewBinding(final ConsultFormFragment target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the field and method when the id is missing; castView then
        // checks the view is a StateButton.
        view = Utils.findRequiredView(source, R.id.btn_new_form, "field 'btnNewForm' and method 'onViewClicked'");
        target.btnNewForm = Utils.castView(view, R.id.btn_new_form, "field 'btnNewForm'", StateButton.class);
        viewBtnNewForm = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so quick repeated taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
        target.headLinear = Utils.findRequiredViewAsType(source, R.id.head_linear, "field 'headLinear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ConsultFormFragment target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnNewForm = null;
        target.rv = null;
        target.headLinear = null;

        // Removing the listener stops the button from holding a reference to the fragment after
        // unbind.
        viewBtnNewForm.setOnClickListener(null);
        viewBtnNewForm = null;
    }
}
