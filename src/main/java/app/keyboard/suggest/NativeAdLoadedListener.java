/*
 * Binds a loaded native ad into the themes list's ad row by handing it to
 * NativeAdLoadListener.show, with the row's item view as the container.
 */
package app.keyboard.suggest;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a loaded native ad in the themes list's ad row.
 */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final ThemeAdapter.AdViewHolder holder;
    public final View itemView;

    public NativeAdLoadedListener(ThemeAdapter.AdViewHolder holder, View itemView) {
        this.holder = holder;
        this.itemView = itemView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The cast requires itemView to be a ViewGroup.
        NativeAdLoadListener.show(nativeAd, (ViewGroup) itemView);
    }
}
