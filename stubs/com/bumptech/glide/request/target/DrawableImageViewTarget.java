// Stand-in for Glide's DrawableImageViewTarget.
package com.bumptech.glide.request.target;

import android.widget.ImageView;

public class DrawableImageViewTarget extends ImageViewTarget {
    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }
}
