// Stand-in for the custom tabs session: the session token and the browser it belongs to.
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.os.IBinder;

public final class CustomTabsSession {
    final IBinder binder;
    final ComponentName componentName;

    CustomTabsSession(IBinder binder, ComponentName componentName) {
        this.binder = binder;
        this.componentName = componentName;
    }
}
