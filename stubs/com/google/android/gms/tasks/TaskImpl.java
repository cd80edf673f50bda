// Stand-in for Play services tasks (com.google.android.gms:play-services-tasks, not in the local repository): the Task that
// TaskCompletionSource and Tasks hand out.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Completes only once, then posts each listener queued by whenComplete to the main looper. Unlike
 * the Play services task, it has no cancelled state, so isCanceled and cancellation listeners are
 * absent, and a continuation that throws is never treated as a cancellation.
 */
final class TaskImpl<TResult> extends Task<TResult> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    boolean trySetResult(TResult value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        flush();
        return true;
    }

    /**
     * Unlike Play services, which throws when given a null exception, this accepts null. The task
     * is then marked complete with no exception, so isSuccessful is true and getResult returns
     * null.
     */
    boolean trySetException(Exception e) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
        }
        flush();
        return true;
    }

    private void flush() {
        List<Runnable> toRun;
        synchronized (lock) {
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) {
            MAIN.post(r);
        }
    }

    private void whenComplete(Runnable r) {
        synchronized (lock) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        MAIN.post(r);
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenComplete(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    @Override
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        TaskImpl<TContinuationResult> next = new TaskImpl<>();
        whenComplete(() -> {
            if (exception != null) {
                next.trySetException(exception);
                return;
            }
            try {
                Task<TContinuationResult> continued = successContinuation.then(result);
                if (continued == null) {
                    next.trySetException(new NullPointerException("Continuation returned null"));
                } else {
                    continued.addOnCompleteListener(t -> {
                        if (t.isSuccessful()) {
                            next.trySetResult(t.getResult());
                        } else {
                            next.trySetException(t.getException());
                        }
                    });
                }
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        return next;
    }
}
