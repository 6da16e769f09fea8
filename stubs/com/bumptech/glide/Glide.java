// Stand-in for Glide's entry point: hands out a request manager for a Context.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    final GlideContext glideContext = new GlideContext();

    private Glide() {
    }

    /** A new manager each call, so no state outlives a test. */
    public static RequestManager with(Context context) {
        return new RequestManager(new Glide(), context);
    }
}
