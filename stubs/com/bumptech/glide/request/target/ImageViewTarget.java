// Stand-in for Glide's ImageViewTarget: the ImageView a request shows its result in.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageViewTarget {
    private final ImageView view;

    protected ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public void onResourceReady(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
