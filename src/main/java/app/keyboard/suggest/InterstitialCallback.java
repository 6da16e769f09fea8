/*
 * Full-screen ad callback that, through its owner, sets the owning activity's interstitialAd to
 * null when the ad is dismissed or fails to show, so that ad object is not shown again. Each of
 * the three events is logged.
 */
package app.keyboard.suggest;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.velrilia.afghanpashtkeybrd_inam.HmeActivity;

public class InterstitialCallback extends FullScreenContentCallback {

    public final HmeActivity.AdLoadCallback owner;

    public InterstitialCallback(HmeActivity.AdLoadCallback owner){
    this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when the ad is dismissed
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }



    @Override
    public void onAdShowedFullScreenContent() {
        // The activity's reference is kept while the ad is on screen. Only the two callbacks above
        // clear it.
        Log.d("TAG", "The ad was shown.");

    }
}
