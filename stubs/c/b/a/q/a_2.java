// Stand-in for Glide's AndroidResourceSignature: night-mode bits plus the app version key.
package c.b.a.q;

import c.b.a.l.m;

public record a_2(int nightMode, m applicationVersion) implements m {
    /** Only read by callers. */
    public static final int b = 0;
}
