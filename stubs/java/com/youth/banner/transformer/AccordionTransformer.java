/*
 * Stand-in for youth Banner 1.x's accordion page animation (com.youth.banner, an SDK that no registry serves): a
 * page folds in from its edge as it scrolls.
 */
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class AccordionTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
