// Stand-in for Glide's entry point: hands out a request manager for a Context.
package c.b.a;

import android.content.Context;

public class b_2 {
    final d_2 glideContext;

    private b_2(Context context) {
        Context app = context.getApplicationContext();
        glideContext = new d_2(app != null ? app : context);
    }

    /** Glide.with(context): a new manager each call, so no state outlives a test. */
    public static h d(Context context) {
        return new h(new b_2(context), context);
    }
}
