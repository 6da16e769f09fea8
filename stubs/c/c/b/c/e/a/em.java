// Stand-in for the ad SDK's wrapper around an ad listener.
package c.c.b.c.e.a;

import com.google.android.gms.ads.AdListener;

public final class em {
    final AdListener listener;

    public em(AdListener listener) {
        this.listener = listener;
    }
}
