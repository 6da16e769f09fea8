// Stand-in for the ad SDK's wrapper around a native ad listener.
package c.c.b.c.e.a;

import c.c.b.c.a.a0.b_2;

public final class b50 {
    final b_2.c_2 listener;

    public b50(b_2.c_2 listener) {
        this.listener = listener;
    }
}
