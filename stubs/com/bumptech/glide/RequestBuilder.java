// Stand-in for Glide's request builder: loads a drawable resource id into an ImageView target.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.util.concurrent.Executor;

public class RequestBuilder<T> extends BaseRequestOptions {
    /** The model: a drawable resource id. */
    public Object model;
    public boolean isModelSet;
    public final Context context;
    public final GlideContext glideContext;
    /** The result type. */
    public final Class<T> transcodeClass;

    public RequestBuilder(Glide glide, RequestManager manager, Class<T> transcodeClass, Context context) {
        this.context = context;
        glideContext = glide.glideContext;
        this.transcodeClass = transcodeClass;
    }

    /** Shows the resource through the executor; options are not applied. */
    public void into(ImageViewTarget target, Object listener, BaseRequestOptions options,
            Executor executor) {
        if (!isModelSet) {
            throw new IllegalArgumentException("You must call #load() before calling #into()");
        }
        // Only Integer resource ids load here; Glide also accepts URLs, URIs and files.
        executor.execute(() -> target.onResourceReady(context.getDrawable((Integer) model)));
    }
}
