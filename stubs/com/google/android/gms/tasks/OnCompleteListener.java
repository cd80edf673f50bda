// Stand-in for Play services tasks (com.google.android.gms:play-services-tasks, not in the local repository): OnCompleteListener.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
