// Stand-in for the ad SDK's ad size, in dp.
package c.c.b.c.a;

public final class g_2 {
    /** The standard 320x50 banner. */
    public static final g_2 a = new g_2(320, 50);

    final int widthDp;
    final int heightDp;

    private g_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
