/*
 * Shows a single image that opens FamilyListActivity from the fr_familydoctor package when tapped;
 * setModuleHeight resizes that image, so getContentView must have run first.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.fr_familydoctor.FamilyListActivity;

public class FamilyDoctorModule extends ModuleView {
    private ImageView imageView;


    public FamilyDoctorModule(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        View view = inflater.inflate(R.layout.moudle_1301010, null);
        imageView = (ImageView) view.findViewById(R.id.iv);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FamilyListActivity.class);
            }
        });

        return view;
    }

    @Override
    public void setModuleHeight(int height) {
        // The cast assumes the image's direct parent in the layout is a FrameLayout; only the
        // image's height is changed.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
    }
}
