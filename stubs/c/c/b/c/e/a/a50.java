// Stand-in for the ad SDK's native ad: a placeholder with a headline, body, button and icon.
package c.c.b.c.e.a;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import c.c.b.c.a.a0.b_2;

public final class a50 extends b_2 {
    /** The icon, or null. */
    public final Icon c_4 = new Icon(new ColorDrawable(Color.rgb(66, 133, 244)));
    private final String body;

    a50(String adUnitId) {
        body = "Placeholder ad for unit " + adUnitId;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return body;
    }

    @Override
    public String c() {
        return "Open";
    }

    @Override
    public String d() {
        return "Test ad";
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public Double g() {
        return null;
    }

    @Override
    public String h() {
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
