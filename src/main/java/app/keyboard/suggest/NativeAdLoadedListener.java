package app.keyboard.suggest;

import android.view.View;
import android.view.ViewGroup;

/**
 * Shows a loaded native ad in the themes list's ad row.
 */
public class NativeAdLoadedListener implements c.c.b.c.a.a0.b_2.c_2 {
    public final ThemeAdapter.AdViewHolder holder;
    public final View itemView;

    public NativeAdLoadedListener(ThemeAdapter.AdViewHolder holder, View itemView) {
        this.holder = holder;
        this.itemView = itemView;
    }

    @Override
    public void a(c.c.b.c.a.a0.b_2 nativeAd) {
        NativeAdLoadListener.show(nativeAd, (ViewGroup) itemView);
    }
}
