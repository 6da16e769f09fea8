/*
 * Ad listener that StartActivity registers for its native ad load; the only callback it overrides
 * is the failure callback.
 */
package com.velrilia.afghanpashtkeybrd_inam;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdErrorListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Load failures are ignored
    }
}
