// Stand-in for Glide's GlideContext: only holds the application Context.
package c.b.a;

import android.content.Context;

public class d_2 {
    /** The application Context (never null). */
    public final Context d;

    d_2(Context appContext) {
        d = appContext;
    }
}
