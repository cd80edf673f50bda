package app.core3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.network.ApiServiceLocator;

import okhttp3.ResponseBody;

/**
 * Downloads a file from a full URL into a directory under the given name, through the download
 * client. The listener is told on the download's own thread, so callers move to the UI thread
 * themselves.
 */
public final class FileDownloader {
    public static final int BUFFER_SIZE = 4 * 1024;

    private FileDownloader() {
    }

    public static FileDownloader getInstance() {
        return Holder.INSTANCE;
    }

    public void download(String url, String dir, String name, DownloadListener listener) {
        ApiServiceLocator.ServiceHolder.service
                .downloadFile(url)
                .subscribe(response -> {
                    ResponseBody body = (ResponseBody) response;
                    File folder = new File(dir);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    File file = new File(folder, name);
                    try {
                        writeFile(body, file, listener);
                    } catch (Exception e) {
                        // A partly written file is removed so it is not taken for a finished one.
                        if (file.exists()) {
                            file.delete();
                        }
                        listener.onError(e);
                        return;
                    }
                    listener.onSuccess(file);
                }, throwable -> listener.onError(throwable instanceof Exception
                        ? (Exception) throwable : new Exception((Throwable) throwable)));
    }

    /** Copies the body into the file, telling the listener each new whole percent when the length is known. */
    private static void writeFile(ResponseBody body, File file, DownloadListener listener) throws Exception {
        long total = body.contentLength();
        long written = 0;
        int lastProgress = -1;
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                if (total > 0) {
                    int progress = (int) (written * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        listener.onProgress(progress);
                    }
                }
            }
            out.flush();
        }
    }

    public interface DownloadListener {
        void onProgress(int progress);

        void onSuccess(File file);

        void onError(Exception e);
    }

    private static final class Holder {
        private static final FileDownloader INSTANCE = new FileDownloader();
    }
}
