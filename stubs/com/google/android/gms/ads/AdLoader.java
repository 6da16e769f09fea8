// Stand-in for the ad SDK's native ad loader: sends requests through the built loader.
package com.google.android.gms.ads;

import android.content.Context;

import c.c.b.c.e.a.jq;
import c.c.b.c.e.a.lm;

public class AdLoader {
    private final Context context;
    private final jq loader;

    public AdLoader(Context context, jq loader, lm requestConverter) {
        this.context = context;
        this.loader = loader;
    }

    /** Loads one native ad. */
    public void loadAd(AdRequest request) {
        // The request is ignored, so every load behaves the same.
        loader.load(context);
    }
}
