// Stand-in for Glide's ObjectKey: a key wrapping a string.
package c.b.a.q;

import c.b.a.l.m;

public record d_2(String object) implements m {
}
