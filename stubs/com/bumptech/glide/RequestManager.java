// Stand-in for Glide's request manager: pairs the Glide object with the caller's Context.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public final Glide glide;
    /** The Context requests are made for. */
    public final Context context;

    RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
