// Stand-in for Glide's CenterInside transformation: a plain value, never applied.
package c.b.a.l.w.c;

import c.b.a.l.m;

public class j implements m {
}
