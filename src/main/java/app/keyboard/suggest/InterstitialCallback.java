package app.keyboard.suggest;

import android.util.Log;

import com.velrilia.afghanpashtkeybrd_inam.HmeActivity;

/**
 * Full-screen ad callback for the home screen; clears the stored ad once it is dismissed or fails
 * so it is not shown twice.
 */
public class InterstitialCallback extends c.c.b.c.a.l {

    public final HmeActivity.AdLoadCallback owner;

    public InterstitialCallback(HmeActivity.AdLoadCallback owner){
    this.owner = owner;
    }

    @Override
    public void a() {
        // Called when the ad is dismissed
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void b(c.c.b.c.a.a_2 adError) {
        // Dropping the reference on failure too keeps a broken ad from being reused.
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }



    @Override
    public void c() {
        Log.d("TAG", "The ad was shown.");

    }
}
