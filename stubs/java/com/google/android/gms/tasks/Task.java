/*
 * Unlike Play services, where completing a task twice throws, complete here may run again: it
 * overwrites the result and exception, and only listeners added afterwards see the new values.
 */
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Stand-in for the storage SDK's task: addOnSuccessListener runs its listener on the given
 * executor, addOnFailureListener on the main thread; a listener added after completion runs at
 * once.
 */
public final class Task<TResult> {
    private final ArrayList<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public Task<TResult> addOnSuccessListener(final Executor executor, final OnSuccessListener<? super TResult> listener) {
        whenComplete(new Runnable() {
            @Override
            public void run() {
                if (exception == null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                }
            }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(final OnFailureListener listener) {
        whenComplete(new Runnable() {
            @Override
            public void run() {
                if (exception != null) {
                    TaskExecutors.MAIN_THREAD.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(exception);
                        }
                    });
                }
            }
        });
        return this;
    }

    synchronized void complete(TResult result, Exception exception) {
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
