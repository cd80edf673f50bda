/*
 * Runs MRAID commands against OooO_2 controllers built over placements with state 1 inside a plain
 * Robolectric activity. The first test has SetOrientationPropertiesCommand turn the activity to
 * landscape and record its parameters on the controller. The second resizes an inline ad and
 * expects the back key to return its web view to its slot. The third shows that a
 * WebViewController whose timeout has passed reports error 1009 and ignores a later page finish.
 * tearDown destroys the activity after each test.
 */
package mraid.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pubmatic.sdk.webrendering.mraid.OooO_2;
import com.pubmatic.sdk.webrendering.ui.POBWebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads6.AdError2;
import app.ads7.AdViewCallback;
import mraid.viewability.BaseWebViewClient;
import mraid.viewability.WebViewController;

/** MRAID commands a creative sends, run on the controller of an interstitial ad shown in an activity. */
@RunWith(RobolectricTestRunner.class)
public class MraidCommandTest {
    private ActivityController<Activity> screen;
    private Activity activity;
    /**
     * The interstitial controller built in setUp. backKeyClosesAResizedAd builds its own inline
     * one.
     */
    private OooO_2 controller;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(Activity.class).setup();
        activity = screen.get();
        MraidPlacement placement = new MraidPlacement(POBWebView.OooO00o(activity));
        // Set before the controller is built, here and in the resize test.
        placement.state = 1;
        controller = new OooO_2(activity, placement, "interstitial", 0);
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
    }

    @Test
    public void setOrientationPropertiesTurnsTheAdActivity() throws Exception {
        // The command's values sit inside a "params" object.
        JSONObject command = new JSONObject("{\"params\":{\"allowOrientationChange\":false,\"forceOrientation\":\"landscape\"}}");

        // The command returns null here, as the resize command does below.
        assertNull(new SetOrientationPropertiesCommand().execute(command, controller, false));

        // The command acts directly on the host activity's requested orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Kept for the video player the creative may open later.
        assertEquals("landscape", controller.OooOO0o.get("forceOrientation"));
        // The boolean comes back as the string "false", so the map holds the parameters as text.
        assertEquals("false", controller.OooOO0o.get("allowOrientationChange"));
    }

    @Test
    public void backKeyClosesAResizedAd() throws Exception {
        MraidPlacement placement = new MraidPlacement(POBWebView.OooO00o(activity));
        placement.state = 1;
        // The web view needs a parent before the resize, so the test can later check that it is
        // back in this same slot.
        FrameLayout slot = new FrameLayout(activity);
        activity.setContentView(slot);
        slot.addView(placement.webView);
        OooO_2 inline = new OooO_2(activity, placement, "inline", 0);
        // A 100 by 100 resize of the inline ad, which returns null like the orientation command.
        assertNull(new ResizeCommand().execute(new JSONObject("{\"params\":{\"width\":100,\"height\":100}}"), inline, false));

        // The key is sent to the web view itself, not through the activity, so only the web view's
        // own key handling can undo the resize.
        placement.webView.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        // The web view is back in its slot.
        assertSame(slot, placement.webView.getParent());
    }

    @Test
    public void aCreativeThatMissedItsTimeIsNotShownAfterItsError() {
        POBWebView webView = POBWebView.OooO00o(activity);
        BaseWebViewClient client = new BaseWebViewClient();
        WebViewController loader = new WebViewController(webView, client);
        // Each callback adds a label to this list, so the assertion checks both which callbacks
        // came and in what order.
        List<String> events = new ArrayList<>();
        loader.listener = new AdViewCallback() {
            @Override public void renderHtml(String html) { events.add("link"); }
            @Override public void addView(View view) { events.add("shown"); }
            @Override public void reportError(AdError2 error) { events.add("error " + error.errorCode); }
        };
        // With a 1000 ms timeout, the 2 seconds idled below pass the deadline before the page
        // finishes.
        loader.timeoutMs = 1000;
        loader.loadContent("<div>ad</div>", null, false);

        // Moving the clock 2 s runs the timeout task, which is due at 1 s.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The page finishes only after the timeout. The expected list shows that this late finish
        // adds neither "link" nor "shown".
        client.onPageFinished(webView, null);

        // Exactly one event is expected: the timeout error with code 1009.
        assertEquals(List.of("error 1009"), events);
    }
}
