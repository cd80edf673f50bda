/*
 * Copies a received input stream into a temporary file, renames it onto the target file, then
 * posts a `PlayAnimationTask` to the main looper so the Lottie view shows that file. On any
 * exception the partial temp file is closed and deleted, the error is printed, and no playback is
 * posted.
 */
package app.ads.listeners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.LottieAnimationView;
import com.github.dranorix.utils.action.MiddleAction1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class DownloadAnimationAction implements MiddleAction1 {
    public final File tempFile;
    public final File targetFile;
    public final Context context;
    public final LottieAnimationView animationView;

    public DownloadAnimationAction(File file, File file2, Context context, LottieAnimationView lottieAnimationView) {
        this.tempFile = file;
        this.targetFile = file2;
        this.context = context;
        this.animationView = lottieAnimationView;
    }

    // Saves the downloaded animation, then plays it on the main thread.
    @Override
    public final void call(Object obj) {
        File file = this.tempFile;
        File file2 = this.targetFile;
        Context context = this.context;
        LottieAnimationView lottieAnimationView = this.animationView;
        InputStream inputStream = (InputStream) obj;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Copies in 2048-byte chunks until `read` returns -1. The input stream itself is not
            // closed in this method.
            byte[] buffer = new byte[2048];
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    fileOutputStream.flush();
                    // The output is flushed and closed before the rename so the target holds the
                    // complete data. The boolean from `renameTo` is ignored, so playback is posted
                    // even if the rename failed.
                    fileOutputStream.close();
                    file.renameTo(file2);
                    // Android views must be touched on the main thread, so playback is posted
                    // there instead of running on the thread that delivered the stream.
                    new Handler(Looper.getMainLooper()).post(new PlayAnimationTask(context, lottieAnimationView, file2));
                    return;
                }
            }
        } catch (Exception e) {
            // Closing and deleting each have their own `try`, so a failing `close` still lets the
            // partial temp file be deleted.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            try {
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
    }
}
