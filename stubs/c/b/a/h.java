// Stand-in for Glide's request manager: pairs the Glide object with the caller's Context.
package c.b.a;

import android.content.Context;

public class h {
    /** The Glide object. */
    public final b_2 d;
    /** The Context requests are made for. */
    public final Context e;

    h(b_2 glide, Context context) {
        d = glide;
        e = context;
    }
}
