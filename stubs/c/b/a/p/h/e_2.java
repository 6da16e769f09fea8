// Stand-in for Glide's ImageViewTarget: the ImageView a request shows its result in.
package c.b.a.p.h;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class e_2 {
    private final ImageView view;

    protected e_2(ImageView view) {
        this.view = view;
    }

    public void onResourceReady(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
