/*
 * Holds one target object and forwards to it from three unrelated callback interfaces, casting the
 * target to what each path needs. The player listener needs a cue list, the activity result needs
 * a permission Constants, and the task continuation needs a TaskCompletionSource. Each instance
 * must be built with the target type that matches the callback it is registered for, or the cast
 * throws ClassCastException.
 */
package ad.quota;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.exoplayer2.Player;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.player.PlayerCallbacks;

import concurrent.ThreadPools;

import app.permission.Constants;
import app.permission.PermissionResult;

import kotlin.jvm.internal.Intrinsics;

public final class ResultForwarder implements PlayerCallbacks.Listener, Continuation, ActivityResultCallback {
    public final Object target;

    public ResultForwarder(Object obj) {
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj) {
        List list = (List) this.target;
        ((Player.OooO0OO_2) obj).onCues(list);
    }

    @Override
    public final void onActivityResult(Object obj) {
        Constants constants = (Constants) this.target;
        Boolean bool = (Boolean) obj;
        int i = Constants.MODE;
        Intrinsics.checkNotNullParameter(constants, "this$0");
        constants.dispatch(new PermissionResult(constants, bool));
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        ExecutorService executorService = ThreadPools.EXECUTOR;
        // trySetResult and trySetException leave a source that is already completed unchanged
        // instead of throwing.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            taskCompletionSource.trySetException(exception);
        }
        return null;
    }
}
