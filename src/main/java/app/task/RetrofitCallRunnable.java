/*
 * Runs one of two deferred actions. Type 0 calls g6.c with a g6 and two strings. Any other type
 * delivers a stored Response to a retrofit Callback for the call held by the arg1 wrapper.
 */
package app.task;

import com.inmobi.media.g6;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.OooOOO_2;
import retrofit2.Response;

public final class RetrofitCallRunnable implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int type;

    /**
     * For the callback path, arg1 must be the OooO00o wrapper, arg2 the Callback and arg3 the
     * Response. The order differs from the type 0 path.
     */
    public RetrofitCallRunnable(Object arg1, Object arg2, Object arg3, int type) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0 -> g6.c((g6) arg1, (String) arg2, (String) arg3);
            default -> {
                Callback retrofit2Callback = (Callback) arg2;
                Response response = (Response) arg3;
                OooOOO_2.OooO00o_2.OooO00o arg = (OooOOO_2.OooO00o_2.OooO00o) arg1;
                // Cancellation is checked when this task runs, not when it was built. A call
                // cancelled in between reports onFailure with an IOException, and the stored
                // response is never delivered.
                if (arg.outer.OooOO0.isCanceled()) {
                    retrofit2Callback.onFailure(arg.outer, new IOException("Canceled"));
                } else {
                    retrofit2Callback.onResponse(arg.outer, response);
                }
            }
        }
    }
}
