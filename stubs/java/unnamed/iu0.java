package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the background executor of the storage and image libraries: a runs work on daemon
 * threads.
 */
public final class iu0 {
    public static final Executor a = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable work) {
            Thread thread = new Thread(work, "background");
            thread.setDaemon(true);
            return thread;
        }
    });
}
