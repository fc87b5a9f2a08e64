/*
 * Shows a titled module with two image buttons: the left opens ChronicManagerActivity and the
 * right opens FamilyListActivity from the me package. getContentView binds the wrapper, title and
 * icons that setModuleHeight and the title methods use, so it has to run before them.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.index.ChronicManagerActivity;
import com.obdavia.hospital.doctor.ui.me.FamilyListActivity;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class ChronicManagerModule extends ModuleView {
    private ZebraLayout zebraLayout;
    private LinearLayout wrapper;
    private ImageView leftIcon;
    private ImageView rightIcon;


    public ChronicManagerModule(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        View view = inflater.inflate(R.layout.module_1400, null);
        wrapper = (LinearLayout) view.findViewById(R.id.ll_wrapper);
        zebraLayout = (ZebraLayout) view.findViewById(R.id.zr);
        leftIcon = (ImageView) view.findViewById(R.id.iv1);
        rightIcon = (ImageView) view.findViewById(R.id.iv2);

        leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ChronicManagerActivity.class);
            }
        });

        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FamilyListActivity.class);
            }
        });


        return view;
    }

    @Override
    public void setModuleHeight(int height) {
        // Unlike most sibling modules, the wrapper is cast to LinearLayout params, so its parent
        // in module_1400 must be a LinearLayout or this cast throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) wrapper.getLayoutParams();
        layoutParams.height = height;
        wrapper.setLayoutParams(layoutParams);
    }

    public void setTitle(String title){
        // A null or empty title is ignored and the current one stays; zebraLayout is null only
        // before getContentView has run.
        if(zebraLayout!=null&&!TextUtils.isEmpty(title)){
            zebraLayout.setTitle(title);
        }
    }

    public void setShowTitle(boolean isShow){
        if(isShow){
            // GONE rather than INVISIBLE, so the hidden title bar also gives up its space.
            zebraLayout.setVisibility(VISIBLE);
        }else {
            zebraLayout.setVisibility(GONE);
        }
    }
}
