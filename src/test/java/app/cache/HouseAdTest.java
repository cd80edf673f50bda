/*
 * Fetches a house ad message from the local app server through MessageCache.MessageLoader,
 * downloads its media into the app's cache, and then fetches the same message again with the
 * server stopped. The server starts once for the class and its address is written into system
 * properties the app reads, so the loader posts to it. Callbacks fill AtomicReferences, and
 * waitFor idles the main looper until either the result or the failure arrives. The final fetch
 * checks the stored copy is returned right away and matches the first one.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.prefs.AppPreferences;
import app.strings2.StringDecoder;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.adplatform.beans.PlatformMessage;

import server.AppServer;
import server.Server;

/**
 * House ads come from the app's server: MessageCache fetches a platform message by its adid and
 * downloads its media into the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseAdTest {
    /** The hidden address MessageCache posts fetchPlatformMessage to. */
    private static final String MESSAGE_URL_KEY = "BE43E1F7A67B0584238AE78DEBFB61F9C3B0D8BABECAD010AD53971CAD3A63C9"
            + "C9633B5B34C01F0746E9986EBB9A0F84DC058ED26203B367454446BB4C174C6D";
    static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start();
        // The property under this key is given the JSON media type with UTF-8 charset.
        System.setProperty("hidden.-367860443390", "application/json; charset=utf-8");
        // The endpoint's full URL is the server's base URL plus "fetchPlatformMessage"; it is
        // known only after the server has started.
        System.setProperty("hidden." + MESSAGE_URL_KEY, server.baseUrl() + "fetchPlatformMessage");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void houseAdMessageAndMediaComeFromServer() {
        AppPreferences.Companion.getInstance().setThirdString("");
        AppPreferences.Companion.getInstance().setSixthString("");

        AtomicReference<PlatformMessage> fetched = new AtomicReference<>();
        AtomicReference<Throwable> failed = new AtomicReference<>();
        // Method references on the AtomicReferences let the callbacks, which may run on another
        // thread, hand their values to the test thread.
        MessageCache.MessageLoader.fetchMessage("house_1", fetched::set, failed::set);
        // Waits for whichever callback comes first; failed is checked next, so an error ends the
        // test with the thrown cause rather than a null message.
        waitFor(() -> fetched.get() != null || failed.get() != null);
        assertNull(failed.get());
        PlatformMessage message = fetched.get();
        assertEquals("house_1", message.adid);
        // The message text is passed as the failure text, so a wrong URL shows up in the report.
        assertTrue(message.mediaImage, message.mediaImage.startsWith(server.baseUrl() + "download/"));

        AtomicReference<Map<String, String>> cached = new AtomicReference<>();
        // Reuses failed; it is still null here, so any failure seen afterwards comes from caching.
        MessageCache.MessageLoader.cacheMedia(message, cached::set, failed::set);
        waitFor(() -> cached.get() != null || failed.get() != null);
        assertNull(failed.get());
        Map<String, String> urlMapping = cached.get();
        // Three entries in the mapping; the image's entry gives the file name it was saved under
        // inside the media directory.
        assertEquals(3, urlMapping.size());
        // Saved where the house full-screen ad (AdPlatformFullActivity) reads its media.
        File mediaDir = new File(App.getInstance().getCacheDir(), StringDecoder.decode(-237055907263219269L));
        File image = new File(mediaDir, urlMapping.get(message.mediaImage));
        assertTrue(image.isFile());
        // Length is compared with the served file, found from the working directory, so a partial
        // or empty download fails here.
        assertEquals(new File("stubs/server/data/download/joke1.png").length(), image.length());

        // Within eight hours the stored message is served without asking the server again.
        server.stop();
        AtomicReference<PlatformMessage> again = new AtomicReference<>();
        // Nothing is waited for after this call, so the stored message must reach the callback
        // before fetchMessage returns.
        MessageCache.MessageLoader.fetchMessage("house_1", again::set, failed::set);
        // With the server already stopped, a result here can only come from the stored message.
        assertNotNull(again.get());
        assertEquals(message.mediaVideo, again.get().mediaVideo);
        assertFalse(failed.get() != null);
    }

    /**
     * Polls until the condition holds, failing after ten seconds.
     */
    static void waitFor(BooleanSupplier condition) {
        // 10_000_000_000 ns is ten seconds; nanoTime is used because it never jumps with the wall
        // clock.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            // Checked before each round, so a condition that is never met fails with "timed out"
            // instead of looping forever.
            assertFalse("timed out", System.nanoTime() > end);
            // Callbacks posted to the main thread only run when its looper is idled, so without
            // this the condition could stay false.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The method declares no checked exceptions, so the interruption is wrapped.
                throw new RuntimeException(e);
            }
        }
    }
}
