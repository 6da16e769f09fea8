// Stand-in for Glide's BitmapImageViewTarget.
package com.bumptech.glide.request.target;

import android.widget.ImageView;

/**
 * Receives drawables here; Glide's version receives bitmaps.
 */
public class BitmapImageViewTarget extends ImageViewTarget {
    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }
}
