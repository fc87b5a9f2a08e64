/*
 * Decodes an encoded image in two passes. The first pass reads only its bounds, and the second
 * decodes the pixels with a sample factor chosen so that the larger side comes out near size.
 */
package com.melvarex.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecoder {

    public static Bitmap decodeSampled(byte[] buffer, int size) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(buffer, 0, buffer.length, options);
        int h = options.outHeight;
        int w = options.outWidth;
        // The factor is the larger whole-number ratio. A 4000x3000 image with size 1000 gives 4,
        // and an image no bigger than size decodes at full scale. size must be positive or this
        // division throws.
        int ins = Math.max(h / size, w / size);
        if (ins > 1)
            options.inSampleSize = ins;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(buffer, 0, buffer.length, options);
    }

}
