// Stand-in for the ad SDK's ad listener.
package c.c.b.c.a;

public abstract class d_2 {
    /** The ad failed to load. */
    public void c(m error) {
    }
}
