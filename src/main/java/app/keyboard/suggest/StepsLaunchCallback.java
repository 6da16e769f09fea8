package app.keyboard.suggest;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.velrilia.afghanpashtkeybrd_inam.StartActivity;
import com.velrilia.afghanpashtkeybrd_inam.StepsKeyboardActivity;

public final  class StepsLaunchCallback extends FullScreenContentCallback {
    public final StartActivity activity;
    public StepsLaunchCallback(StartActivity activity) {
        this.activity = activity;
    }


    /**
     * Opens the steps screen in a new task once the ad closes, then preloads the next
     * interstitial so a later action has one ready.
     */
    @Override 
    public void onAdDismissedFullScreenContent() {
        Intent intent = new Intent(activity, StepsKeyboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.loadInterstitialAd();
    }

    /** An ad that fails to show moves on as a closed one does. */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }
}
