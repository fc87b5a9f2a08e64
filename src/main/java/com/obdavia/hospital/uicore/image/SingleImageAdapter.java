package com.obdavia.hospital.uicore.image;

import android.content.Context;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * Image grid that takes at most one image: the add slot goes once the list holds 1.
 */
public class SingleImageAdapter extends UnlimitedImageAdapter {

    public SingleImageAdapter(List<ImageItem> images, Context context) {
        super(images, context, 1);
    }
}
