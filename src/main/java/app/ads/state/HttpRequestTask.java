package app.ads.state;

import com.github.dranorix.utils.action.MiddleAction1;

import java.io.InputStream;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One GET request, run synchronously on the thread that runs this task. A 2xx response with a body
 * hands its stream, unclosed, to the success action, which then owns it; any other outcome goes
 * to the error action.
 */
public final class HttpRequestTask implements Runnable {
    public static final OkHttpClient client = new OkHttpClient();

    public final String url;
    public final Map<String, String> headers;
    public final MiddleAction1<InputStream> successAction;
    public final MiddleAction1<Exception> errAction;

    public HttpRequestTask(String url, Map<String, String> headers, MiddleAction1<InputStream> successAction, MiddleAction1<Exception> errAction) {
        this.url = url;
        this.headers = headers;
        this.successAction = successAction;
        this.errAction = errAction;
    }

    @Override
    public void run() {
        try {
            Request.Builder builder = new Request.Builder().url(url);
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            Response response = client.newCall(builder.build()).execute();
            if (response.isSuccessful() && response.body() != null) {
                successAction.call(response.body().byteStream());
            } else {
                response.close();
                errAction.call(new Exception(response.message()));
            }
        } catch (Exception e) {
            errAction.call(e);
        }
    }
}
