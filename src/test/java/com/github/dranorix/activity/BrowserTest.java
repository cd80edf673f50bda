/*
 * Drives the web subscription page. setUp gives each test a fresh preference store and clears the
 * subscription status singleton. The first test launches the page from a plain activity and reads
 * back the address it loaded. It then feeds page commands straight to the WebView's client: a
 * purchase with billing not ready, then a close. The second test opens the page with no address
 * and expects it to finish at once.
 */
package com.github.dranorix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.melvalia.today.fun.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.core2.SubscriptionStatus;
import app.helper.PreferenceStore;

/**
 * The web subscription page: opened with an address, it loads it in its WebView; the page's
 * purchase command reaches the billing, which is not ready yet, and its close command closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    @Before
    public void setUp() {
        // Built directly over this test's application, so no store left by an earlier test is
        // reused.
        PreferenceStore.instance = new PreferenceStore(RuntimeEnvironment.getApplication());
        SubscriptionStatus.instance = null;
    }

    @Test
    public void pageOpensAndRunsThePageCommands() {
        // A plain activity acts as the caller, so the launch intent can be read back from its
        // shadow.
        ActivityController<Activity> festivalController = Robolectric.buildActivity(Activity.class).setup();
        Activity festival = festivalController.get();
        BrowserActivity.launch(festival, "https://festival.example/sub?lang=en");
        Intent started = shadowOf(festival).getNextStartedActivity();
        ActivityController<BrowserActivity> browserController = Robolectric.buildActivity(BrowserActivity.class, started).setup();
        BrowserActivity browser = browserController.get();

        String loaded = shadowOf(browser.webView).getLastLoadedUrl();
        // The page adds a t parameter after the given query, so only the address with that added
        // prefix is checked.
        assertTrue(loaded, loaded.startsWith("https://festival.example/sub?lang=en&t="));

        WebViewClient client = shadowOf(browser.webView).getWebViewClient();
        // Called directly, as the WebView would on navigation, to hand the page's purchase command
        // to the activity.
        client.shouldOverrideUrlLoading(browser.webView, "native://subscribe/purchase?goodsId=802annual2999in220706start");
        // Running the main looper's pending tasks lets anything the command posted, such as the
        // toast, happen before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Billing System is busy, Please wait a moment.", ShadowToast.getTextOfLatestToast());
        assertFalse(App.isPremium());

        client.shouldOverrideUrlLoading(browser.webView, "native://common/close");
        // The close command finishes the page; the controllers are then torn down, the page first
        // and its caller last.
        assertTrue(browser.isFinishing());
        browserController.pause().stop().destroy();
        festivalController.pause().stop().destroy();
    }

    @Test
    public void pageWithoutAddressClosesCleanly() {
        // No address in the intent, so the page finishes during setup.
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
