// Stand-in for the ad SDK's client registry.
package c.c.b.c.e.a;

public final class kn {
    public static final kn a = new kn();

    public final in c = new in();

    private kn() {
    }
}
