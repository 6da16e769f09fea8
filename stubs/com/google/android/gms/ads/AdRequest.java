// Stand-in for the ad SDK's ad request; the stand-in sends no targeting.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(a_2 builder) {
    }

    /** Builder for an ad request. */
    public static final class a_2 {
    }
}
