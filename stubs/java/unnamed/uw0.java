package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the main-thread executor of the storage and image libraries: a posts work to the
 * main looper.
 */
public final class uw0 {
    public static final Executor a = new Executor() {
        @Override
        public void execute(Runnable work) {
            new Handler(Looper.getMainLooper()).post(work);
        }
    };
}
