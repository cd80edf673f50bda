/*
 * Checks the application object the manifest installs. App.getInstance and getContext match
 * Robolectric's application, and its start has already asked for the stats upload service. The
 * foreground flag is false with no screen, true once an activity is set up, and false again after
 * it pauses and stops.
 */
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

import app.service.StatUploadService;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void manifestStartsAppWithForegroundTracking() {
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        assertSame(App.getInstance().getApplicationContext(), App.getContext());
        // peek leaves the intent queued, unlike getNextStartedService.
        Intent upload = Shadows.shadowOf(App.getInstance()).peekNextStartedService();
        assertEquals(StatUploadService.class.getName(), upload.getComponent().getClassName());
        assertFalse(App.isForeground());
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(App.isForeground());
        screen.pause().stop();
        assertFalse(App.isForeground());
    }
}
