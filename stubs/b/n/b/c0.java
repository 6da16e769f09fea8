// Stand-in for the support FragmentManager: its logging check.
package b.n.b;

import android.util.Log;

public final class c0 {
    /** isLoggingEnabled(level). */
    public static boolean N(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
