/*
 * Stand-in for lzy ImagePicker's CropImageView (an SDK that no registry serves): only the crop shape the app sets.
 */
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
