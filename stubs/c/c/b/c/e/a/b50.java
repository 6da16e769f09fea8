// Stand-in for the ad SDK's wrapper around a native ad listener.
package c.c.b.c.e.a;

import com.google.android.gms.ads.nativead.NativeAd;

public final class b50 {
    final NativeAd.OnNativeAdLoadedListener listener;

    public b50(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
