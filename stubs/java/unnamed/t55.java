package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Stand-in for the storage SDK's task: g adds a success listener run on the given executor, d a
 * failure listener run on the main thread; a listener added after completion runs at once.
 */
public final class t55 {
    private final ArrayList<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public t55 g(final Executor executor, final gf0 listener) {
        whenComplete(new Runnable() {
            @Override
            public void run() {
                if (exception == null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.c(result);
                        }
                    });
                }
            }
        });
        return this;
    }

    public t55 d(final we0 listener) {
        whenComplete(new Runnable() {
            @Override
            public void run() {
                if (exception != null) {
                    uw0.a.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.d(exception);
                        }
                    });
                }
            }
        });
        return this;
    }

    synchronized void complete(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        for (Runnable listener : waiting) {
            listener.run();
        }
        waiting.clear();
    }

    private synchronized void whenComplete(Runnable listener) {
        if (complete) {
            listener.run();
        } else {
            waiting.add(listener);
        }
    }
}
