/*
 * Stand-in for lzy ImagePicker's ImageItem (an SDK that no registry serves): one picked picture, a local path or a
 * remote URL, handed between screens in intents. Equal when path and time added are.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String name;
    public String path;
    public long addTime;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageItem)) {
            return false;
        }
        ImageItem item = (ImageItem) o;
        return path != null && path.equals(item.path) && addTime == item.addTime;
    }

    @Override
    public int hashCode() {
        return (path == null ? 0 : path.hashCode()) * 31 + (int) addTime;
    }
}
