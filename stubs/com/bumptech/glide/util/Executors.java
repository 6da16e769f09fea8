// Stand-in for Glide's Executors: requests are made on the main thread, so each task runs at once.
package com.bumptech.glide.util;

import java.util.concurrent.Executor;

public final class Executors {
    /**
     * Runs each task at once on the caller's thread; Glide's posts it to the main looper.
     */
    public static final Executor MAIN_THREAD_EXECUTOR = Runnable::run;
}
