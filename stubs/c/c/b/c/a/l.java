// Stand-in for the ad SDK's full-screen content callback; every event is a no-op by default.
package c.c.b.c.a;

public abstract class l {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a_2 error) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
