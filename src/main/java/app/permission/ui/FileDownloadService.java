/*
 * A Retrofit download call that takes a full URL; @Streaming keeps the response body unbuffered,
 * so it can be read incrementally.
 */
package app.permission.ui;

import reactive.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloadService {

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
