// Stand-in for Glide's GlideContext: only holds the ImageView target factory.
package com.bumptech.glide;

public class GlideContext {
    /** The factory of ImageView targets; the request's caller builds them itself. */
    public final Object imageViewTargetFactory = new Object();

    GlideContext() {
    }
}
