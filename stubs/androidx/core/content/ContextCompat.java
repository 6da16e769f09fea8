// Stand-in for ContextCompat: colour lookup.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
