// Stand-in for Glide's DownsampleStrategy: plain values.
package c.b.a.l.w.c;

public enum l {
    /** FIT_CENTER */
    a,
    /** CENTER_INSIDE */
    b,
    /** CENTER_OUTSIDE */
    c_4
}
