// Stand-in for the ad SDK's ad request converter.
package c.c.b.c.e.a;

public final class lm {
    public static final lm a = new lm();

    private lm() {
    }
}
