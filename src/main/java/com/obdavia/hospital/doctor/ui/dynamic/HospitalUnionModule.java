/*
 * Shows a titled module with two image buttons: the left opens HospitalUnionActivity and the right
 * opens DualReferralActivity. getContentView binds the wrapper, title and icons, after which the
 * host can size the wrapper and set or hide the title.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.hospitalUnion.DualReferralActivity;
import com.obdavia.hospital.doctor.ui.userHospitalUnion.HospitalUnionActivity;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class HospitalUnionModule extends ModuleView {
    private ZebraLayout zebraLayout;
    private LinearLayout wrapper;
    private ImageView leftIcon;
    private ImageView rightIcon;


    public HospitalUnionModule(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        View view = inflater.inflate(R.layout.module_1200, null);
        wrapper = (LinearLayout) view.findViewById(R.id.ll_wrapper);
        zebraLayout = (ZebraLayout) view.findViewById(R.id.zr);
        leftIcon = (ImageView) view.findViewById(R.id.iv1);
        rightIcon = (ImageView) view.findViewById(R.id.iv2);

        leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(HospitalUnionActivity.class);
            }
        });

        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DualReferralActivity.class);
            }
        });

        return view;
    }

    @Override
    public void setModuleHeight(int height) {
        // Here the wrapper is cast to FrameLayout params, so its parent in module_1200 must be a
        // FrameLayout; only the wrapper's height changes.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) wrapper.getLayoutParams();
        layoutParams.height = height;
        wrapper.setLayoutParams(layoutParams);
    }


    public void setTitle(String title){
        // A null or empty title leaves the existing title unchanged.
        if(zebraLayout!=null&&!TextUtils.isEmpty(title)){
            zebraLayout.setTitle(title);
        }
    }

    public void setShowTitle(boolean isShow){
        // Hiding uses GONE, so the title bar's space collapses as well.
        if(isShow){
            zebraLayout.setVisibility(VISIBLE);
        }else {
            zebraLayout.setVisibility(GONE);
        }
    }
}
