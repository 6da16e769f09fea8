package app.keyboard.suggest;

import android.content.ComponentName;
import android.os.RemoteException;

import com.velrilia.afghanpashtkeybrd_inam.StartActivity;

public final  class CustomTabsConnection extends b.d.a.d_2 {
    public final StartActivity activity;

    /**
     * Drops the client. The stored session is left as it was.
     */
    @Override public void onServiceDisconnected(ComponentName name) {
        activity.browserClient = null;
    }

    /**
     * The client is stored before warming up. A warm-up failure is swallowed, so the session is
     * still created afterwards.
     */
    @Override public void a(ComponentName name, b.d.a.b_2 customTabsClient) {
        activity.browserClient = customTabsClient;
        try {
            // warm up the browser; failures are ignored
            customTabsClient.a.v3(0L);
        } catch (RemoteException ignored) {
        }

        StartActivity startActivity = activity;
        startActivity.browserCallback = customTabsClient.b(null);

    }

    public CustomTabsConnection(StartActivity activity) { super(); this.activity = activity;}
}
