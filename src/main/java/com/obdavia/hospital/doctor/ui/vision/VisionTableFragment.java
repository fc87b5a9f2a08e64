/*
 * Shows the vision chart drawable in a SubsamplingScaleImageView with zoom turned off. iv is bound
 * in onCreateView, so the image is set in onViewCreated, after binding.
 */
package com.obdavia.hospital.doctor.ui.vision;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.doctor.R;

/**
 * 视力表测试
 *
 */
public class VisionTableFragment extends BaseFragment {
    Unbinder binding;
    @BindView(R.id.iv)
    SubsamplingScaleImageView iv;

    public VisionTableFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vision_table, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the source from the drawable resource id, which the view then loads and displays.
        ImageSource imageSource=ImageSource.resource(R.drawable.vision);
        iv.setImage(imageSource);
        // Zoom is off, so the chart cannot be enlarged by gestures.
        iv.setZoomEnabled(false);
    }
}
