// Stand-in for the ad SDK's ad request; the stand-in sends no targeting.
package com.google.android.gms.ads;

public final class AdRequest {
    /**
     * Keeps nothing from the builder, unlike the SDK.
     */
    public AdRequest(Builder builder) {
    }

    /** Builder for an ad request. */
    public static final class Builder {
    }
}
