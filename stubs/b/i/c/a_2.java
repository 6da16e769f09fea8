// Stand-in for ContextCompat: colour lookup.
package b.i.c;

import android.content.Context;

public final class a_2 {
    /** getColor(context, colorRes). */
    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
