package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.melvalia.today.fun.repository.beans.ResponseCategoryContentList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import app.helper.PreferenceStore;
import app.network.ApiServiceLocator;
import server.AppServer;
import server.Server;

/** HTTP layer: the app's Retrofit client against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppServerTest {
    private Server server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // The client keeps the base URL it was first built with; this test's server is new.
        ApiServiceLocator.retrofit = null;
        // The request reads the install channel from the app's preferences; App does not hand the
        // statistics module its context yet, so the store is opened on the application here.
        PreferenceStore.getInstanceFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void categoryRequestDeliversTheWholeCategoryOnTheMainThread() throws Exception {
        AtomicReference<ResponseCategoryContentList> list = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        new CategoryContentRequest().fetchCategoryContent(501144L).subscribe(response -> {
            thread.set(Thread.currentThread());
            list.set(response);
        }, Throwable::printStackTrace);
        long end = System.currentTimeMillis() + 10_000;
        while (list.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull(list.get());
        assertEquals(Thread.currentThread(), thread.get());
        assertEquals(4, list.get().getContents().size());
        assertEquals(4, list.get().getTotalNumber());
    }
}
