// Stand-in for Glide's FitCenter transformation: a plain value, never applied.
package c.b.a.l.w.c;

import c.b.a.l.m;

public class q implements m {
}
