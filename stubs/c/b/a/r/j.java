// Stand-in for Glide's Util: main-thread check.
package c.b.a.r;

import android.os.Looper;

public final class j {
    /** assertMainThread(). */
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
