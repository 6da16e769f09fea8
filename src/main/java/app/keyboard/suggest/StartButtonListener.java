package app.keyboard.suggest;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.velrilia.afghanpashtkeybrd_inam.StartActivity;
import com.velrilia.afghanpashtkeybrd_inam.StepsKeyboardActivity;

/**
 * Opens the next setup screen on click, showing the interstitial ad first when one is loaded and
 * leaving navigation to the ad callback in that case. The shown ad is cleared, so it is shown once.
 */
public final class StartButtonListener implements View.OnClickListener {
    public final StartActivity activity;

    @Override
    public final void onClick(View view) {
        StartActivity activity = this.activity;

        InterstitialAd interstitialAd = activity.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            InterstitialAd currentAd = activity.interstitialAd;
            activity.interstitialAd = null;
            currentAd.setFullScreenContentCallback(new StepsLaunchCallback(activity));
            // Returning here means the activity is not started directly; only the callback can
            // move on.
            return;
        }
        Intent intent = new Intent(activity, StepsKeyboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public StartButtonListener(StartActivity activity) {
        this.activity = activity;
    }
}
