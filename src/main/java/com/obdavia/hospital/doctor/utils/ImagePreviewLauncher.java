/*
 * Opens the image picker library's preview-and-delete screen on the given images at position; its
 * outcome comes back to the activity's onActivityResult under request code 1003.
 */
package com.obdavia.hospital.doctor.utils;

import android.app.Activity;
import android.content.Intent;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;

public class ImagePreviewLauncher {
    public static void openPreview(Activity activity, int position, ArrayList<ImageItem> images) {
        Intent intent = new Intent(activity, ImagePreviewDelActivity.class);
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_image_items", images);
        activity.startActivityForResult(intent, 1003);
    }
}
