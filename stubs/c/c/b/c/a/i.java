// Stand-in for the ad SDK's banner view: a loaded banner is a coloured box marked "Ad".
package c.c.b.c.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

public class i extends FrameLayout {
    private g_2 adSize;
    private d_2 listener;

    public i(Context context) {
        super(context);
    }

    public void setAdSize(g_2 size) {
        adSize = size;
    }

    public void setAdUnitId(String adUnitId) {
        // The stand-in serves the same placeholder for every unit.
    }

    public void setAdListener(d_2 listener) {
        this.listener = listener;
    }

    /** Loads the banner. */
    public void a(AdRequest request) {
        if (adSize == null) {
            throw new IllegalStateException("The ad size must be set before loading.");
        }
        AdLoads.request(getContext(), error -> {
            if (error == null) {
                showPlaceholder();
            } else if (listener != null) {
                listener.c(error);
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
