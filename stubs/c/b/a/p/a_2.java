// Stand-in for Glide's BaseRequestOptions: stores size, signature and transformation as values.
package c.b.a.p;

import c.b.a.l.m;
import c.b.a.l.w.c.l;

public class a_2 implements Cloneable {
    private static final int OVERRIDE = 512;
    private static final int SIGNATURE = 1024;
    private static final int TRANSFORMATION = 2048;

    /** Flags of the options that were set. */
    public int c_4;
    /** Whether a transformation may be picked from the view's scale type. */
    public boolean p = true;
    /** Whether the transformation only scales (or there is none). */
    public boolean A;

    private int overrideWidth = -1;
    private int overrideHeight = -1;
    private m signature;
    private l downsampleStrategy;
    private m transformation;

    public static boolean e(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /** apply(other): copies the options set in other. */
    public a_2 a(a_2 other) {
        if (e(other.c_4, OVERRIDE)) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        if (e(other.c_4, SIGNATURE)) {
            signature = other.signature;
        }
        if (e(other.c_4, TRANSFORMATION)) {
            downsampleStrategy = other.downsampleStrategy;
            transformation = other.transformation;
            A = other.A;
        }
        c_4 |= other.c_4;
        return this;
    }

    /** override(width, height). */
    public a_2 g(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        c_4 |= OVERRIDE;
        return this;
    }

    /** signature(key). */
    public a_2 k(m key) {
        signature = key;
        c_4 |= SIGNATURE;
        return this;
    }

    /** clone(). */
    public a_2 b_5() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** optionalTransform(strategy, transformation). */
    public a_2 f(l strategy, m transform) {
        downsampleStrategy = strategy;
        transformation = transform;
        c_4 |= TRANSFORMATION;
        return this;
    }
}
