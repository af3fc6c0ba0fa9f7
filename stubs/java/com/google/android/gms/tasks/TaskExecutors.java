package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the main-thread executor of the storage and image libraries: MAIN_THREAD posts
 * work to the main looper.
 */
public final class TaskExecutors {
    public static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable work) {
            new Handler(Looper.getMainLooper()).post(work);
        }
    };
}
