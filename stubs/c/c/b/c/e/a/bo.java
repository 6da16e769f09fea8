// Stand-in for the ad SDK's native ad loader builder.
package c.c.b.c.e.a;

import android.os.RemoteException;

public final class bo {
    private final kq settings = new kq();

    bo(String adUnitId) {
        settings.adUnitId = adUnitId;
    }

    /** Registers the native ad listener. */
    public void h3(b50 listener) throws RemoteException {
        settings.nativeListener = listener;
    }

    /** Registers the ad listener. */
    public void l1(em listener) throws RemoteException {
        settings.adListener = listener;
    }

    /** Builds the loader. */
    public jq b() throws RemoteException {
        return new jq(settings);
    }
}
