package com.google.firebase.storage;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the background executor of the storage and image libraries: COMMAND_POOL_EXECUTOR
 * runs work on daemon threads.
 */
public final class StorageTaskScheduler {
    public static final Executor COMMAND_POOL_EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable work) {
            Thread thread = new Thread(work, "background");
            thread.setDaemon(true);
            return thread;
        }
    });
}
