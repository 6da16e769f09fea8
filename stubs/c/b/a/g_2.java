// Stand-in for Glide's request builder: loads a drawable resource id into an ImageView target.
package c.b.a;

import android.content.Context;

import java.util.concurrent.Executor;

import c.b.a.p.a_2;
import c.b.a.p.h.e_2;

public class g_2<T> extends a_2 {
    /** The model: a drawable resource id. */
    public Object H;
    /** Whether a model was set. */
    public boolean K;
    public final Context C;
    public final d_2 F;
    /** The transcode class (the result type). */
    public final Class<T> E;

    public g_2(b_2 glide, h manager, Class<T> transcodeClass, Context context) {
        C = context;
        F = glide.glideContext;
        E = transcodeClass;
    }

    /** into(target): shows the resource through the executor; options are not applied. */
    public void r(e_2 target, Object listener, a_2 options, Executor executor) {
        if (!K) {
            throw new IllegalArgumentException("You must call #load() before calling #into()");
        }
        executor.execute(() -> target.onResourceReady(C.getDrawable((Integer) H)));
    }
}
