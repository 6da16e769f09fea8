// Stand-in for Audience Network's interstitial ad: loads only; nothing shows it.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdLoads;

public class InterstitialAd {
    private final Context context;
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadAd() {
        // A loaded ad would wait to be shown; nothing shows it, so only the outcome is logged.
        AdLoads.request(context, error ->
                Log.d("FBInterstitial", placementId + (error == null ? ": loaded" : ": " + error)));
    }
}
