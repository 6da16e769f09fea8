// Stand-in for the custom tabs session: the session token and the browser it belongs to.
package b.d.a;

import android.content.ComponentName;
import android.os.IBinder;

public final class e_2 {
    final IBinder binder;
    final ComponentName componentName;

    e_2(IBinder binder, ComponentName componentName) {
        this.binder = binder;
        this.componentName = componentName;
    }
}
