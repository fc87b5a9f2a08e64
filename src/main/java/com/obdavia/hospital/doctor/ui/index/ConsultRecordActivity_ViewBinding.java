/*
 * Assigns the record screen's title bar, list, add button, refresh layout, search field, search
 * icon and wrapper from a root view. It also routes clicks on the add button to onViewClicked.
 * unbind nulls every field and detaches that click listener, and a second call throws
 * IllegalStateException.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class ConsultRecordActivity_ViewBinding implements Unbinder {
    private ConsultRecordActivity target;

    /**
     * Kept only so unbind can remove the click listener set on the add button.
     */
    private View addPatientView;

    public ConsultRecordActivity_ViewBinding(ConsultRecordActivity target) {
        // With no root given, the lookup runs over the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ConsultRecordActivity_ViewBinding(final ConsultRecordActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
        
        // The description names both the field and the click method, so a missing view is reported
        // for both uses.
        View addPatientButton = Utils.findRequiredView(source, R.id.btn_add_patient, "field 'btnAddPatient' and method 'onViewClicked'");
        target.btnAddPatient = Utils.castView(addPatientButton, R.id.btn_add_patient, "field 'btnAddPatient'", StateButton.class);
        addPatientView = addPatientButton;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
        // once.
        addPatientButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });

        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.llWrapper = Utils.findRequiredViewAsType(source, R.id.ll_wrapper, "field 'llWrapper'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ConsultRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rv = null;
        target.btnAddPatient = null;
        target.swipeRefresh = null;
        target.etSearch = null;
        target.ivSearch = null;
        target.llWrapper = null;

        // Removing the listener stops a later click on the still-existing view from calling back
        // into the released activity.
        addPatientView.setOnClickListener(null);
        addPatientView = null;
    }
}
