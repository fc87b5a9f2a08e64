/*
 * Loads a URL into an ImageView through Glide. The two shorter methods supply the shared error
 * image, and then a zero placeholder, before handing off to load2.
 */
package com.melvarex.base.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melvarex.base.R;

public class ImageLoader {

    public static void load2(Context context, String url, int placeholder, int error, ImageView iv) {
        // Turns off the transition animation, sets disk caching to ALL, and shows the error
        // drawable when loading fails.
        Glide.with(context).load(url).dontAnimate().placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).error(error).into(iv);
    }

    public static void loadWithPlaceholder(Context context, String url, int placeholder, ImageView iv) {

        load2(context, url, placeholder, R.mipmap.img_error, iv);
    }

    public static void loadDefault(Context context, String url, ImageView iv) {
        loadWithPlaceholder(context, url, 0, iv);
    }
}
