/*
 * Builds two buttons in code, and each one loads an interstitial through loadInterstitial with its
 * own load callback. A click first disables its button. If the load fails, the callback enables
 * that same button again; if the ad loads, the callback attaches a full-screen content callback
 * and shows the ad over this activity. Both buttons load the same ad unit, read from the
 * interstitial_ad_inm_ap string.
 */
package com.velrilia.afghanpashtkeybrd_inam;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.suggest.SecondButtonAdCallback;
import app.keyboard.suggest.ToggleButtonAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.thaiab.thailanguage.thkeyboard_typadin.R;

/**
 * Two buttons, each showing an interstitial ad. A tapped button stays disabled until its ad
 * closes or fails to load.
 */
public class MediatinActivity extends AppCompatActivity {
    public Button firstButton;
    public Button secondButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        firstButton = new Button(this);
        firstButton.setText("First ad");
        firstButton.setOnClickListener(new FirstButtonListener(this));
        secondButton = new Button(this);
        secondButton.setText("Second ad");
        secondButton.setOnClickListener(new SecondButtonListener(this));
        layout.addView(firstButton);
        layout.addView(secondButton);
        setContentView(layout);
    }

    /**
     * Disabling the button before the asynchronous load stops further taps from starting a second
     * load for it while one is pending, and the result arrives only through the callback.
     */
    public final void loadInterstitial(Button button, InterstitialAdLoadCallback callback) {
        button.setEnabled(false);
        InterstitialAd.load(this, getString(R.string.interstitial_ad_inm_ap),
                new AdRequest(new AdRequest.Builder()), callback);
    }

    public static class FirstButtonListener implements View.OnClickListener {
        public final MediatinActivity activity;

        public FirstButtonListener(MediatinActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Reads firstButton, which onCreate sets, so this listener works only after onCreate
            // has run.
            activity.loadInterstitial(activity.firstButton, new AdLoadCallback(this));
        }

        public static class AdLoadCallback extends InterstitialAdLoadCallback {
            /**
             * The host listener is how the callback reaches the activity and its button.
             */
            public final FirstButtonListener host;

            public AdLoadCallback(FirstButtonListener host) {
                this.host = host;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Without this, a failed load would leave the button disabled with no way to try
                // again.
                host.activity.firstButton.setEnabled(true);
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The content callback is set before show so that it is already in place for the
                // ad's full-screen events.
                ad.setFullScreenContentCallback(new ToggleButtonAdCallback(this));
                ad.show(host.activity);
            }
        }
    }

    public static class SecondButtonListener implements View.OnClickListener {
        public final MediatinActivity activity;

        public SecondButtonListener(MediatinActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.loadInterstitial(activity.secondButton, new AdLoadCallback(this));
        }

        public static class AdLoadCallback extends InterstitialAdLoadCallback {
            public final SecondButtonListener host;

            public AdLoadCallback(SecondButtonListener host) {
                this.host = host;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                host.activity.secondButton.setEnabled(true);
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // This follows the same flow as the first button, but uses secondButton and a
                // SecondButtonAdCallback for the full-screen events.
                ad.setFullScreenContentCallback(new SecondButtonAdCallback(this));
                ad.show(host.activity);
            }
        }
    }
}
