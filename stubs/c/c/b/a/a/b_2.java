// Stand-in for the ad SDK's logger.
package c.c.b.a.a;

import android.util.Log;

public final class b_2 {
    private static final String TAG = "Ads";

    private b_2() {
    }

    public static void j3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void V2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
