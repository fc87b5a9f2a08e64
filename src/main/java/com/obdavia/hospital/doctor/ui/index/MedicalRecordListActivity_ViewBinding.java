/*
 * Binds the views of a medical record list screen to fields of its activity, sends clicks on the
 * add-record button to the activity's onViewClicked(), and undoes all of it in unbind. The
 * one-argument constructor looks the views up from the window's decor view. unbind may run only
 * once: it clears target first and throws on a second call.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class MedicalRecordListActivity_ViewBinding implements Unbinder {
    private MedicalRecordListActivity target;

    /**
     * Kept only so unbind can detach the button's click listener.
     */
    private View btnAddRecordView;

    public MedicalRecordListActivity_ViewBinding(MedicalRecordListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MedicalRecordListActivity_ViewBinding(final MedicalRecordListActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        // The button is looked up once as a plain View, so the same reference can be cast into the
        // field, kept for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.btn_add_record, "field 'btnAddRecord' and method 'onViewClicked'");
        target.btnAddRecord = Utils.castView(view, R.id.btn_add_record, "field 'btnAddRecord'", StateButton.class);
        btnAddRecordView = view;
        // The debouncing listener drops a click that follows right after another one, so a double
        // tap calls onViewClicked() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MedicalRecordListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rv = null;
        target.swipeRefresh = null;
        target.btnAddRecord = null;

        btnAddRecordView.setOnClickListener(null);
        btnAddRecordView = null;
    }
}
