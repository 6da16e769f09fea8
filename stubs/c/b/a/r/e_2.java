// Stand-in for Glide's Executors: the direct executor.
package c.b.a.r;

import java.util.concurrent.Executor;

public final class e_2 {
    /** Runs each task at once on the calling thread. */
    public static final Executor a = Runnable::run;
}
