// Stand-in for Glide's ApplicationVersionSignature: version keys cached per package name.
package c.b.a.q;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import c.b.a.l.m;

public final class b_2 {
    public static final ConcurrentMap<String, m> a = new ConcurrentHashMap<>();
}
