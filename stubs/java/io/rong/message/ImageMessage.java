/*
 * Stand-in for Rong IM's ImageMessage (io.rong, an SDK that no registry serves): a picture message; its local URI
 * is a file: URI.
 */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {

    private final Uri localUri;

    private ImageMessage(Uri localUri) {
        this.localUri = localUri;
    }

    public static ImageMessage obtain(Uri thumbUri, Uri localUri) {
        return new ImageMessage(localUri);
    }

    public Uri getLocalUri() {
        return localUri;
    }

    @Override
    public String toString() {
        return "[图片]";
    }
}
