// Stand-in for the ad SDK's ad size, in dp.
package com.google.android.gms.ads;

public final class AdSize {
    /** The standard 320x50 banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    final int widthDp;
    final int heightDp;

    /**
     * Private here, while the SDK's constructor is public.
     */
    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
