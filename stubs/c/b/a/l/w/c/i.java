// Stand-in for Glide's CenterCrop transformation: a plain value, never applied.
package c.b.a.l.w.c;

import c.b.a.l.m;

public class i implements m {
}
