/*
 * Turns OkHttp GET outcomes into calls on two optional Action1 callbacks. Network errors and
 * non-2xx statuses go to the failure action, and a successful response hands its body stream to
 * the success action.
 */
package app.billing4;

import com.melvalia.today.fun.statistics.utils.action.Action1;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

final public class GetCallback implements Callback {

    public final Action1 failureCallback;


    public final Action1 successCallback;

    public GetCallback(Action1 failureCallback, Action1 successCallback) {
        this.failureCallback = failureCallback;
        this.successCallback = successCallback;
    }


    @Override
    public final void onFailure(@NotNull Call call, @NotNull IOException e) {
        Action1 callback = this.failureCallback;
        if (callback != null) {
            callback.call(e);
        }
    }
    @Override
    public final void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
        if (response.isSuccessful()) {

            Action1 callback = this.successCallback;
            if (callback != null) {
                // The response is left open so the success action can still read the stream.
                callback.call(response.body().byteStream());
            } else {
                // Closed here only because no success action exists to consume the body.
                response.close();
            }
        } else {
            // The body is closed before reporting, since the failure exception carries only the
            // status message.
            response.close();
            Action1 callback = this.failureCallback;
            if (callback != null) {
                callback.call(new Exception(response.message()));
            }
        }
    }
}
