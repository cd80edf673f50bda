package com.melvalia.today.fun.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import com.melvalia.today.fun.MainActivity;

import app.helper.PreferenceStore;
import app.network.ApiServiceLocator;
import server.AppServer;
import server.Server;

/**
 * What the prank screens' tests share: the server stand-in, the home screen's prank tab, and the
 * screens a test opens, closed after it.
 */
public abstract class PrankScreenTest {
    static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    final List<ActivityController<?>> screens = new ArrayList<>();

    protected <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller;
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        return launch(screen, intent).get();
    }

    /** The home screen, opened by the first tap on its prank tab. */
    protected ActivityController<MainActivity> home;

    /** A row of the prank tab tapped on the home screen, as a user does; returns the screen it starts. */
    protected Intent fromPrankTab(int row) {
        if (home == null) {
            home = launch(MainActivity.class, null);
            ShadowLooper.idleMainLooper();
        }
        ShadowActivity shadow = Shadows.shadowOf(home.get());
        while (shadow.getNextStartedActivity() != null) {
        }
        home.get().findViewById(row).performClick();
        return shadow.getNextStartedActivity();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : screens) {
            controller.pause().stop().destroy();
        }
    }

    @Before
    public void setUp() {
        ApiServiceLocator.retrofit = null;
        PreferenceStore.getInstanceFor(RuntimeEnvironment.getApplication());
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }
}
