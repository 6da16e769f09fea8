/*
 * Re-enables the host activity's first button once the interstitial ad is dismissed or fails to
 * show. On failure it also shows a short toast with the error. The activity is reached through the
 * owner's host field.
 */
package app.keyboard.suggest;

import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.velrilia.afghanpashtkeybrd_inam.MediatinActivity;

public class ToggleButtonAdCallback extends FullScreenContentCallback {

    public final MediatinActivity.FirstButtonListener.AdLoadCallback owner;

    public ToggleButtonAdCallback(MediatinActivity.FirstButtonListener.AdLoadCallback owner){
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.host.activity.firstButton.setEnabled(true); // ad was dismissed
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Toast.makeText(owner.host.activity, "Failed to show interstitial: " + error, Toast.LENGTH_SHORT).show();
        owner.host.activity.firstButton.setEnabled(true);

    }
}
