// Stand-in for Play services tasks (com.google.android.gms:play-services-tasks, not in the local repository): OnSuccessListener.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
