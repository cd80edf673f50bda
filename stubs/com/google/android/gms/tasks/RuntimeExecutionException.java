// Stand-in for Play services tasks (com.google.android.gms:play-services-tasks, not in the local repository): RuntimeExecutionException,
// thrown by getResult() of a failed task.
package com.google.android.gms.tasks;

public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
