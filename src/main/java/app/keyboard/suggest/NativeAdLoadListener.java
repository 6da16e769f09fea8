package app.keyboard.suggest;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.thaiab.thailanguage.thkeyboard_typadin.R;
import com.velrilia.afghanpashtkeybrd_inam.StartActivity;
import com.velrilia.afghanpashtkeybrd_inam.StepsKeyboardActivity;

/**
 * Shows the start screen's loaded native ad in its native_container.
 */
public class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final StartActivity activity;

    public NativeAdLoadListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The container is looked up on each load, in whatever layout the activity shows at that
        // moment.
        show(nativeAd, (ViewGroup) activity.findViewById(R.id.native_container));
    }

    /**
     * Binds the ad as the setup screen does and makes it the container's only view.
     */
    public static void show(NativeAd nativeAd, ViewGroup container) {
        // Passing false returns the view unattached; it joins the container only after the
        // container is emptied below.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.native_ad, container, false);
        StepsKeyboardActivity.populateNative(nativeAd, adView);
        // Emptying first means each load replaces the previous ad instead of stacking under it.
        container.removeAllViews();
        container.addView(adView);
    }
}
