/*
 * Shows a single guide panel that opens HospitalGuideActivity when tapped; the module itself is
 * the click listener and routes clicks by view id.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.index.HospitalGuideActivity;

public class HospitalGuideModule extends ModuleView implements View.OnClickListener {
    private RelativeLayout guideLayout;
    public HospitalGuideModule(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        View view = inflater.inflate(R.layout.module_400, null);

        guideLayout = (RelativeLayout) view.findViewById(R.id.rl_hospital_guide);
        // Passing this sends the click to onClick below, which dispatches on the clicked view's
        // id.
        guideLayout.setOnClickListener(this);

        return view;
    }

    @Override
    public void setModuleHeight(int height) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) guideLayout.getLayoutParams();
        layoutParams.height = height;
        guideLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View view) {
        // Only the guide layout is registered, so any other id falls through the switch and is
        // ignored.
        switch (view.getId()) {
            case R.id.rl_hospital_guide:
                startActivity(HospitalGuideActivity.class);
                break;
        }
    }
}
