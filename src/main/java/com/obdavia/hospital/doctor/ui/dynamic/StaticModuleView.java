package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obdavia.hospital.doctor.R;

/**
 * 静态模块: a fixed picture with no data of its own (template key 400).
 */
public class StaticModuleView extends ModuleView {
    private ImageView imageView;

    public StaticModuleView(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        // Runs inside the ModuleView constructor, where context and inflater are already set.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.img_bg);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return imageView;
    }

    @Override
    public void setModuleHeight(int height) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
    }
}
