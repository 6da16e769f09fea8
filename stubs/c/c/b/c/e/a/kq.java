// Stand-in for the ad SDK's native loader settings: the registered listeners, empty when new.
package c.c.b.c.e.a;

public final class kq {
    String adUnitId;
    b50 nativeListener;
    em adListener;
}
