/*
 * Binds AddMedicineActivity's title bar, list and save text view from the given root view, and
 * sends debounced taps on the save view to onViewClicked, which takes no argument. unbind clears
 * the three fields and the save listener, and throws if called a second time.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class AddMedicineActivity_ViewBinding implements Unbinder {
    private AddMedicineActivity target;

    public AddMedicineActivity_ViewBinding(AddMedicineActivity target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AddMedicineActivity_ViewBinding(AddMedicineActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType
                (source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.rv = Utils.findRequiredViewAsType
                (source, R.id.rv, "field 'rv'", ZRecyclerView.class);
        target.tvSave = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'"),
                R.id.tv_save, "field 'tvSave'", TextView.class);
        // Kept so unbind can remove the save listener.
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddMedicineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.titleBar = null;
        target.rv = null;
        target.tvSave = null;


        saveView.setOnClickListener(null);
        saveView = null;
    }

    private View saveView;
}
