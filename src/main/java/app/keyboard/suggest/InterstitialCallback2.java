package app.keyboard.suggest;

import com.velrilia.afghanpashtkeybrd_inam.StartActivity;

/**
 * Clears the activity's interstitial reference both in a() and when b() reports an error, so a
 * used or failed ad is never shown again. c() does nothing.
 */
public final  class InterstitialCallback2 extends c.c.b.c.a.l {
    public final StartActivity activity;
    public final c.c.b.c.a.y.a_2 interstitialAd;
    public InterstitialCallback2(StartActivity activity, c.c.b.c.a.y.a_2 interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override 
    public void a() {
         activity.interstitialAd = null;
    }

    @Override 
    public void b(c.c.b.c.a.a_2 adError) {
         activity.interstitialAd = null;
    }

    @Override 
    public void c() {
    }
}
