// Stand-in for Glide's BitmapImageViewTarget.
package c.b.a.p.h;

import android.widget.ImageView;

public class b_2 extends e_2 {
    public b_2(ImageView view) {
        super(view);
    }
}
