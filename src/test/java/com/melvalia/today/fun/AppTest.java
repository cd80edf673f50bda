package com.melvalia.today.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

import app.core2.SubscriptionStatus;
import app.service.StatUploadService;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void manifestStartsAppWithForegroundTracking() {
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        assertSame(App.getInstance().getApplicationContext(), App.getContext());
        Intent upload = Shadows.shadowOf(App.getInstance()).peekNextStartedService();
        assertEquals(StatUploadService.class.getName(), upload.getComponent().getClassName());
        assertFalse(App.isInForeground());
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(App.isInForeground());
        screen.pause().stop();
        assertFalse(App.isInForeground());
    }

    @Test
    public void entitlementFollowsStoredSubscription() {
        assertFalse(App.isPremium());
        assertFalse(App.isAdFree());
        SubscriptionStatus.getInstance().setSubStatus(3);
        App.refreshAppState();
        assertTrue(App.isAdFree());
        assertTrue(App.isCategoryUnlocked("fart"));
        assertTrue(App.isVipUser);
    }

    @Test
    public void postDelayedUniqueRunsTaskOnce() {
        AtomicInteger runs = new AtomicInteger();
        Runnable task = runs::incrementAndGet;
        App.postDelayedUnique(task, 100);
        App.postDelayedUnique(task, 100);
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, runs.get());
    }
}
