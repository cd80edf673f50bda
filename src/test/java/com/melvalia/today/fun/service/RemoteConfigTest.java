package com.melvalia.today.fun.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melvalia.today.fun.statistics.api.StatManager;
import com.melvalia.today.fun.statistics.api.StatisticsApi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.ads.state.NetworkConfig;
import app.helper.PreferenceStore;
import app.network.ApiServiceLocator;
import server.AppServer;
import server.Server;

/**
 * Job 23: the app's start asks the server for the remote config and the ad rules. The config is
 * applied (the news feed's host; a key it lacks keeps its default) and stored, and the next start
 * applies the stored copy; the ad rules lock the platform they name until its unlock time.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start();
        // Earlier test classes in this JVM leave their own app's client, store and config here.
        ApiServiceLocator.retrofit = null;
        PreferenceStore.instance = null;
        TranslateUpdate.instance = null;
        NetworkConfig.defaultHost = "";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        TranslateUpdate.instance = null;
        NetworkConfig.defaultHost = "";
    }

    @Test
    public void startFetchesAppliesAndStoresTheConfigAndTheAdRules() {
        String feed = server.baseUrl() + "rss";
        waitFor(() -> feed.equals(NetworkConfig.defaultHost));
        assertEquals(50, NetworkConfig.maxRetries);
        StatisticsApi api = StatManager.getInstance().getStatisticsApi();
        waitFor(() -> api.isLocked("adcolony"));
        assertFalse(api.isLocked("admob"));

        // The next start, with no server answer yet.
        NetworkConfig.defaultHost = "";
        TranslateUpdate.instance = null;
        TranslateUpdate.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(feed, NetworkConfig.defaultHost);
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
