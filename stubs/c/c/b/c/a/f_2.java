// Stand-in for the ad SDK's native ad loader: sends requests through the built loader.
package c.c.b.c.a;

import android.content.Context;

import c.c.b.c.e.a.jq;
import c.c.b.c.e.a.lm;

import com.google.android.gms.ads.AdRequest;

public class f_2 {
    private final Context context;
    private final jq loader;

    public f_2(Context context, jq loader, lm requestConverter) {
        this.context = context;
        this.loader = loader;
    }

    /** Loads one native ad. */
    public void a(AdRequest request) {
        loader.load(context);
    }
}
