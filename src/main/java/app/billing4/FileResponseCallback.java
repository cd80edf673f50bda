/*
 * Bridges an OkHttp Callback to two optional value callbacks. Transport errors and non-2xx
 * responses reach the failure callback as exceptions, and a 2xx response passes its body stream to
 * the success callback.
 */
package app.billing4;

import app.download.ValueCallback2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class FileResponseCallback implements Callback {
    public final ValueCallback2 failureCallback;
    public final ValueCallback2 successCallback;

    public FileResponseCallback(ValueCallback2 failureCallback, ValueCallback2 successCallback) {
        this.failureCallback = failureCallback;
        this.successCallback = successCallback;
    }

    @Override
    public final void onFailure(@NotNull Call call, @NotNull IOException e) {
        ValueCallback2 callback = this.failureCallback;
        if (callback != null) {
            callback.call(e);
        }
    }
    @Override
    public final void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
        if (response.isSuccessful()) {
            ValueCallback2 callback = this.successCallback;
            if (callback != null) {
                // The response is not closed on this path, so the body stream stays readable by
                // the success callback.
                callback.call(response.body().byteStream());
            } else {
                // With nobody to read the body, closing the response releases its connection.
                response.close();
            }
        } else {
            // Only the status message is passed on, so the body is closed first. A null failure
            // callback means the error is dropped.
            response.close();
            ValueCallback2 callback = this.failureCallback;
            if (callback != null) {
                callback.call(new Exception(response.message()));
            }
        }
    }
}
