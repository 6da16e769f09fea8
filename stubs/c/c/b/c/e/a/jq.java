// Stand-in for the ad SDK's built native ad loader: answers each load to its listeners.
package c.c.b.c.e.a;

import android.content.Context;

import com.google.android.gms.ads.AdLoads;

public final class jq {
    private final kq settings;

    public jq(kq settings) {
        this.settings = settings;
    }

    /** Loads one ad: a placeholder for the native listener, or the error for the ad listener. */
    public void load(Context context) {
        AdLoads.request(context, error -> {
            if (error == null) {
                if (settings.nativeListener != null) {
                    settings.nativeListener.listener.onNativeAdLoaded(new a50(settings.adUnitId));
                }
            } else if (settings.adListener != null) {
                settings.adListener.listener.onAdFailedToLoad(error);
            }
        });
    }
}
