// Stand-in for the custom tabs service connection: hands subclasses a client once connected.
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        onCustomTabsServiceConnected(name, new CustomTabsClient(service, name));
    }

    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);
}
