// Stand-in for the custom tabs client: binds to the browser's service, warms it up, makes sessions.
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class CustomTabsClient {
    /** The browser's custom tabs service. */
    public final Service mService;
    private final ComponentName componentName;

    CustomTabsClient(IBinder service, ComponentName componentName) {
        mService = new Service(service);
        this.componentName = componentName;
    }

    public static boolean bindCustomTabsService(Context context, String packageName,
            CustomTabsServiceConnection connection) {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        intent.setPackage(packageName);
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /** The callback is ignored; a fresh Binder is the session token. */
    public CustomTabsSession newSession(Object callback) {
        // Unlike the library, which registers the new session with the browser's service, this
        // stub makes no call to the service.
        return new CustomTabsSession(new Binder(), componentName);
    }

    /** Client side of ICustomTabsService, reduced to warm-up. */
    public static final class Service {
        private static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
        private static final int TRANSACTION_WARMUP = IBinder.FIRST_CALL_TRANSACTION + 1;
        private final IBinder binder;

        Service(IBinder binder) {
            this.binder = binder;
        }

        /** False when the service does not handle it. */
        public boolean warmup(long flags) throws RemoteException {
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
