// Stand-in for the ad SDK's interstitial load callback.
package c.c.b.c.a.y;

import c.c.b.c.a.m;

public abstract class b_2 {
    /** The load failed. */
    public void a(m error) {
    }

    /** The load succeeded; the argument is the loaded a_2. */
    public void b(Object ad) {
    }
}
