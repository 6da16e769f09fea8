// Stand-in for the ad SDK's banner view: a loaded banner is a coloured box marked "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    /**
     * The unit id is dropped here, while the SDK's loadAd also throws when no unit id was set.
     */
    public void setAdUnitId(String adUnitId) {
        // The stand-in serves the same placeholder for every unit.
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null) {
            throw new IllegalStateException("The ad size must be set before loading.");
        }
        AdLoads.request(getContext(), error -> {
            if (error == null) {
                // Success only draws the box; the listener's onAdLoaded, which the SDK calls,
                // never runs.
                showPlaceholder();
            } else if (listener != null) {
                listener.onAdFailedToLoad(error);
            }
        });
    }

    private void showPlaceholder() {
        float density = getResources().getDisplayMetrics().density;
        TextView box = new TextView(getContext());
        box.setText("Ad");
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(Color.rgb(66, 133, 244));
        box.setGravity(Gravity.CENTER);
        removeAllViews();
        addView(box, new LayoutParams(Math.round(adSize.widthDp * density),
                Math.round(adSize.heightDp * density)));
    }
}
