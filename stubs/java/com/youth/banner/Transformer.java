/*
 * Stand-in for youth Banner 1.x's Transformer (com.youth.banner, an SDK that no registry serves): the page
 * animations a Banner can be given.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;

import com.youth.banner.transformer.AccordionTransformer;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Accordion = AccordionTransformer.class;
}
