package app.core3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.ads5.ImageSaver;
import server.AppServer;
import server.Server;

/** Job 36: a download saves the file the server serves, and the saved file goes to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private Server server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void downloadSavesTheServedFileAndTheGalleryGetsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String dir = context.getFilesDir().getAbsolutePath();
        AtomicReference<Object> result = new AtomicReference<>();
        List<Integer> progress = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        FileDownloader.getInstance().download(server.origin() + "/download/joke2.png", dir, "joke", new FileDownloader.DownloadListener() {
            @Override
            public void onProgress(int value) {
                progress.add(value);
            }

            @Override
            public void onSuccess(File file) {
                result.set(file);
                done.countDown();
            }

            @Override
            public void onError(Exception e) {
                result.set(e);
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(String.valueOf(result.get()), result.get() instanceof File);
        File file = (File) result.get();
        assertEquals(new File(dir, "joke"), file);
        byte[] served = Files.readAllBytes(new File("stubs/server/data/download/joke2.png").toPath());
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));

        // Saved to the gallery: the picture's bytes go to the MediaStore row's stream.
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        Uri expected = Uri.parse(android.provider.MediaStore.Images.Media.getContentUri("external_primary") + "/1");
        Shadows.shadowOf(context.getContentResolver()).registerOutputStream(expected, gallery);
        Uri saved = ImageSaver.INSTANCE.saveImage(new FileInputStream(file), context, "save_joke.jpg");
        assertNotNull(saved);
        assertArrayEquals(served, gallery.toByteArray());
    }

    @Test
    public void missingFileReportsAnError() throws Exception {
        String dir = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
        AtomicReference<Object> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        FileDownloader.getInstance().download(server.origin() + "/download/none.png", dir, "none", new FileDownloader.DownloadListener() {
            @Override
            public void onProgress(int value) {
            }

            @Override
            public void onSuccess(File file) {
                result.set(file);
                done.countDown();
            }

            @Override
            public void onError(Exception e) {
                result.set(e);
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(result.get() instanceof Exception);
        assertTrue(!new File(dir, "none").exists());
    }
}
