/*
 * Stand-in for Rong IM's AsyncImageView (io.rong, an SDK that no registry serves): the image view the chat rows
 * show avatars in; the app loads the pictures into it.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AsyncImageView extends ImageView {

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
