// Stand-in for Play services tasks (com.google.android.gms:play-services-tasks, not in the local repository): SuccessContinuation.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
