package app.permission.ui;

import reactive.Oooo0_2;

import o00oooOO.oOO;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloadService {

    /**
     * Streaming leaves the body unbuffered so large files are read as they arrive. The full URL
     * overrides the base URL.
     */
    @Streaming
    @GET
    Oooo0_2<oOO> downloadFile(@Url String url);
}
