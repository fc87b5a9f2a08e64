/*
 * Stand-in for lzy ImagePicker's ImageLoader interface (an SDK that no registry serves): how the picker screens
 * show a picture. The app hands its implementation to ImagePicker.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
