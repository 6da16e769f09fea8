package app.keyboard.suggest;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.velrilia.afghanpashtkeybrd_inam.StartActivity;

/**
 * Clears the activity's interstitial reference both when the ad is dismissed and when it fails to
 * show, so a used or failed ad is never shown again. Its being shown changes nothing.
 */
public final  class InterstitialCallback2 extends FullScreenContentCallback {
    public final StartActivity activity;
    public final InterstitialAd interstitialAd;
    public InterstitialCallback2(StartActivity activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override 
    public void onAdDismissedFullScreenContent() {
         activity.interstitialAd = null;
    }

    @Override 
    public void onAdFailedToShowFullScreenContent(AdError adError) {
         activity.interstitialAd = null;
    }

    @Override 
    public void onAdShowedFullScreenContent() {
    }
}
