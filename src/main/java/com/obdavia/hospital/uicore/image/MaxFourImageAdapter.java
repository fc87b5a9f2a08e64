package com.obdavia.hospital.uicore.image;

import android.content.Context;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * Image grid that takes at most four images: the add slot goes once the list holds 4.
 */
public class MaxFourImageAdapter extends UnlimitedImageAdapter {

    public MaxFourImageAdapter(List<ImageItem> images, Context context) {
        super(images, context, 4);
    }
}
