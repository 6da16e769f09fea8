// Stand-in for the ad SDK's native ad: a placeholder with a headline, body, button and icon.
package c.c.b.c.e.a;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public final class a50 extends NativeAd {
    /** The icon, or null. */
    public final Icon c_4 = new Icon(new ColorDrawable(Color.rgb(66, 133, 244)));
    private final String body;

    a50(String adUnitId) {
        body = "Placeholder ad for unit " + adUnitId;
    }

    @Override
    public String getAdvertiser() {
        return null;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public String getHeadline() {
        return "Test ad";
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    /** A native ad image. */
    public static final class Icon {
        public final Drawable b;

        Icon(Drawable drawable) {
            b = drawable;
        }
    }
}
