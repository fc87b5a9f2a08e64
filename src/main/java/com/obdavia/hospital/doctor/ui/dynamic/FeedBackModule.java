/*
 * Shows one image that opens FeedBackActivity when tapped, and lets the host set that image's
 * height.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.me.FeedBackActivity;

/**
 * 建议反馈
 */
public class FeedBackModule extends ModuleView {
    private ImageView imageView;

    public FeedBackModule(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        View view = inflater.inflate(R.layout.module_300, null);
        imageView = (ImageView) view.findViewById(R.id.iv);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(FeedBackActivity.class);
            }
        });

        return view;
    }

    @Override
    public void setModuleHeight(int height) {
        // Height goes to the image itself; the cast needs a FrameLayout parent, and getContentView
        // must have run so imageView is set.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
    }
}
