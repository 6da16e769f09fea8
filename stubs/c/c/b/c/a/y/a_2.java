// Stand-in for the ad SDK's interstitial ad: loads later, shows once by reporting shown then
// dismissed; a second show reports that it failed.
package c.c.b.c.a.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.c.b.c.a.AdLoads;
import c.c.b.c.a.l;

import com.google.android.gms.ads.AdRequest;

public class a_2 {
    private l callback;
    private boolean shown;

    private a_2() {
    }

    /** Loads an interstitial and answers on the callback. */
    public static void b(Context context, String adUnitId, AdRequest request, b_2 callback) {
        AdLoads.request(context, error -> {
            if (error == null) {
                callback.b(new a_2());
            } else {
                callback.a(error);
            }
        });
    }

    /** Sets the full-screen content callback. */
    public void c(l callback) {
        this.callback = callback;
    }

    /** Shows the ad; the callback set when each event runs receives it. */
    public void e(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (shown) {
            handler.post(() -> {
                if (callback != null) {
                    callback.b(new c.c.b.c.a.a_2(1, "The ad has already been shown."));
                }
            });
            return;
        }
        shown = true;
        handler.post(() -> {
            if (callback != null) {
                callback.c();
            }
        });
        handler.post(() -> {
            if (callback != null) {
                callback.a();
            }
        });
    }
}
