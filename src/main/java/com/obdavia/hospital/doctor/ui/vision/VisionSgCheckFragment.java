/*
 * Runs a simple astigmatism self-check: the button shows a toast chosen by which radio button is
 * checked. rb1 reports suspected astigmatism, rb2 reports none, and with neither checked the toast
 * asks for an answer. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.obdavia.hospital.doctor.ui.vision;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.doctor.R;

/**
 * 散光测试
 *
 */
public class VisionSgCheckFragment extends BaseFragment {
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.bt)
    Button bt;
    Unbinder binding;

    public VisionSgCheckFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vision_sg, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rb1 is checked first, so if both were checked the rb1 message would be shown.
                if (rb1.isChecked()) {
                    showToast("您疑是有散光");
                } else if (rb2.isChecked()) {
                    showToast("您没有散光");
                } else {
                    showToast("请选择答案");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rb1, rb2, rg and bt until onCreateView binds a new view.
        binding.unbind();
    }
}
