/*
 * Builds the bottom tips module and wires its clicks. The phone line opens the dialer with a fixed
 * tel URI, and the wrapper asks the attached DynamicView to hide its loading state. setTips fills
 * the tips line when it gets text; when the text is null or empty it writes a fallback message
 * into the top line instead. getContentView has to run before setTips, because setTips writes into
 * the views that getContentView looks up.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.obdavia.hospital.doctor.R;

public class BottomTipsModuleView extends ModuleView {

    private TextView tipsView;
    /**
     * Optional, set through setModuleListener; while it is null a wrapper click does nothing.
     */
    private DynamicView listener;

    public void setModuleListener(DynamicView listener) {
        this.listener = listener;
    }

    public BottomTipsModuleView(Context context) {
        super(context);
    }

    private TextView topText;
    private TextView telText;
    private LinearLayout wrapper;

    @Override
    public View getContentView() {
        View view = inflater.inflate(R.layout.module_bottom, null);
        tipsView = (TextView) view.findViewById(R.id.tv_tips);
        topText = (TextView) view.findViewById(R.id.tv_top);
        telText = (TextView) view.findViewById(R.id.tv_tel);
        wrapper = (LinearLayout) view.findViewById(R.id.ll_wrapper);
        telText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather
                // than placing the call.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:0000-00000000"));
                context.startActivity(intent);
            }
        });
        wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)listener.hideLoading();
            }
        });
        return view;
    }

    public void setTips(String tips) {
        if (!TextUtils.isEmpty(tips)) {
            // Only the count of comma-separated parts is used, shown in orange. For example
            // "a,b,c" gives 3, but "a,b," gives 2, because split drops trailing empty strings.
            String[] split = tips.split(",");
            tipsView.setText(new SimplifySpanBuild("已为您准备好")
                    .append(new SpecialTextUnit("" + tips, getResources().getColor(R.color.colorAccent)))
                    .append(new SpecialTextUnit("" + split.length, getResources().getColor(R.color.colorOrange)))
                    .append(new SpecialTextUnit("项新功能,点击更新可用！"))
                    .build());
        } else {
            // In this branch tipsView keeps whatever text it had before.
            topText.setText("我是有底线的");
        }
    }

    /**
     * Height requests are ignored by this module.
     */
    @Override
    public void setModuleHeight(int height) {

    }
}
