// Stand-in for the ad SDK's wrapper around an ad listener.
package c.c.b.c.e.a;

import c.c.b.c.a.d_2;

public final class em {
    final d_2 listener;

    public em(d_2 listener) {
        this.listener = listener;
    }
}
