/*
 * Stand-in for youth Banner 1.x's ImageLoader (com.youth.banner, an SDK that no registry serves): the app's way of
 * putting one banner element into its page's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
