// Stand-in for the ad SDK's request path: every load answers later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class AdLoads {
    /** Receives the answer to one load: null when an ad was served, else the load error. */
    public interface Result {
        void done(LoadAdError error);
    }

    private AdLoads() {
    }

    /** Fails with a network error when the device has no connected network, else succeeds. */
    @SuppressWarnings("deprecation")
    public static void request(Context context, Result result) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        LoadAdError error = network != null && network.isConnected() ? null : new LoadAdError(2, "Network error");
        new Handler(Looper.getMainLooper()).post(() -> result.done(error));
    }
}
