/*
 * Re-enables the host activity's second button once the interstitial ad is dismissed or fails to
 * show. On failure it also shows a short toast with the error. The activity is reached through the
 * owner's host field.
 */
package app.keyboard.suggest;

import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.velrilia.afghanpashtkeybrd_inam.MediatinActivity;

public class SecondButtonAdCallback extends FullScreenContentCallback {

    public final MediatinActivity.SecondButtonListener.AdLoadCallback owner;

    public SecondButtonAdCallback(MediatinActivity.SecondButtonListener.AdLoadCallback owner){
        this.owner = owner;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        owner.host.activity.secondButton.setEnabled(true); // ad was dismissed
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Toast.makeText(owner.host.activity, "Failed to show interstitial: " + error, Toast.LENGTH_SHORT).show();
        owner.host.activity.secondButton.setEnabled(true);

    }
}
