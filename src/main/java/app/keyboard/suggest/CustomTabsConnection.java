/*
 * Binding callback that fills a StartActivity's custom-tab fields. On connect it stores the
 * client, asks the browser to warm up and puts a new session into browserCallback, which
 * CustomTabLinkSpan then passes to its intent builder. On disconnect only the client is cleared,
 * so the last session stays.
 */
package app.keyboard.suggest;

import android.content.ComponentName;
import android.os.RemoteException;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import com.velrilia.afghanpashtkeybrd_inam.StartActivity;

public final  class CustomTabsConnection extends CustomTabsServiceConnection {
    public final StartActivity activity;

    @Override public void onServiceDisconnected(ComponentName name) {
        activity.browserClient = null;
    }

    @Override public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient customTabsClient) {
        activity.browserClient = customTabsClient;
        try {
            // warm up the browser; failures are ignored
            customTabsClient.mService.warmup(0L);
        } catch (RemoteException ignored) {
        }

        StartActivity startActivity = activity;
        startActivity.browserCallback = customTabsClient.newSession(null);

    }

    public CustomTabsConnection(StartActivity activity) { super(); this.activity = activity;}
}
