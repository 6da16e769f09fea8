// Stand-in for the custom tabs service connection: hands subclasses a client once connected.
package b.d.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class d_2 implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        a(name, new b_2(service, name));
    }

    /** onCustomTabsServiceConnected(name, client). */
    public abstract void a(ComponentName name, b_2 client);
}
