// Stand-in for the custom tabs client: binds to the browser's service, warms it up, makes sessions.
package b.d.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class b_2 {
    /** The browser's custom tabs service. */
    public final Service a;
    private final ComponentName componentName;

    b_2(IBinder service, ComponentName componentName) {
        a = new Service(service);
        this.componentName = componentName;
    }

    /** bindCustomTabsService(context, packageName, connection). */
    public static boolean a(Context context, String packageName, d_2 connection) {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        intent.setPackage(packageName);
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /** newSession(callback): the callback is ignored; a fresh Binder is the session token. */
    public e_2 b(Object callback) {
        return new e_2(new Binder(), componentName);
    }

    /** Client side of ICustomTabsService, reduced to warm-up. */
    public static final class Service {
        private static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
        private static final int TRANSACTION_WARMUP = IBinder.FIRST_CALL_TRANSACTION + 1;
        private final IBinder binder;

        Service(IBinder binder) {
            this.binder = binder;
        }

        /** warmup(flags): false when the service does not handle it. */
        public boolean v3(long flags) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeLong(flags);
                if (!binder.transact(TRANSACTION_WARMUP, data, reply, 0)) {
                    return false;
                }
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
