/*
 * Checks the home screen's rating prompt and the feedback form. The prompt's state lives in the
 * default MMKV store under "Rating Times", "Rating Date" and "First Rate". The test writes these
 * keys directly and pauses and resumes the home screen to make it decide again. The feedback tests
 * build the form directly and read its send button, type icons and type flags. Every screen
 * started is added to StartPathTest.LAUNCHED, so closeScreens tears it down after each test.
 */
package com.melvalia.today.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.melvalia.today.fun.ui.activity.FeedBackActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Rating prompt and feedback (job 7): the home screen's day and times rules for the rating dialog,
 * and the feedback form's empty-field check.
 */
@RunWith(RobolectricTestRunner.class)
public class RateFeedbackTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @After
    public void closeScreens() {
        StartPathTest.closeLaunched();
    }

    @Test
    public void ratingPromptFollowsDayAndTimesRules() throws Exception {
        MMKV kv = MMKV.defaultMMKV();
        // Starting from a count of 0, so values left in the store by earlier runs don't change the
        // outcome.
        kv.encode("Rating Times", 0);

        Class<? extends Activity> main = Class.forName(StartPathTest.MAIN).asSubclass(Activity.class);
        // Built here rather than through StartPathTest.launch so the test keeps the controller it
        // needs for pause and resume; it is still registered for teardown.
        ActivityController<? extends Activity> home = Robolectric.buildActivity(main).setup();
        StartPathTest.LAUNCHED.add(home);
        // Runs the main looper so the prompt posted during setup is shown before the fragment
        // lookup.
        ShadowLooper.idleMainLooper();
        // The first prompt ignores the date.
        assertNotNull(home.get().getFragmentManager().findFragmentByTag("RateDialog"));
        assertTrue(kv.containsKey("First Rate"));
        assertEquals(1, kv.decodeInt("Rating Times"));

        // Same day: no prompt.
        home.pause().resume();
        assertEquals(1, kv.decodeInt("Rating Times"));

        // Another day: the prompt comes back and counts.
        kv.encode("Rating Date", System.currentTimeMillis() - 2 * DAY);
        // A date two days back counts as another day, so this resume shows the prompt again and
        // the count goes from 1 to 2.
        home.pause().resume();
        assertEquals(2, kv.decodeInt("Rating Times"));

        // A count of 4 ends the prompts.
        kv.encode("Rating Times", 4);
        kv.encode("Rating Date", System.currentTimeMillis() - 2 * DAY);
        // At a count of 4 the resume shows nothing and the count stays 4, even though the date is
        // again two days back.
        home.pause().resume();
        assertEquals(4, kv.decodeInt("Rating Times"));
    }

    @Test
    public void feedbackCanBeSentOnlyWithText() {
        ActivityController<FeedBackActivity> controller = Robolectric.buildActivity(FeedBackActivity.class).setup();
        StartPathTest.LAUNCHED.add(controller);
        FeedBackActivity form = controller.get();
        EditText content = form.findViewById(R.id.feedback_content);

        // With the field empty the button is disabled, and a click on it leaves the form open.
        assertFalse(form.sendButton.isEnabled());
        form.sendButton.performClick();
        assertFalse(form.isFinishing());

        content.setText("The sound does not play");
        assertTrue(form.sendButton.isEnabled());
        // Clearing the text disables the button again, so it follows every change to the field
        // rather than only the first.
        content.setText("");
        assertFalse(form.sendButton.isEnabled());

        content.setText("The sound does not play");
        form.sendButton.performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void theTappedFeedbackTypeIsTheCheckedOne() {
        ActivityController<FeedBackActivity> controller = Robolectric.buildActivity(FeedBackActivity.class).setup();
        StartPathTest.LAUNCHED.add(controller);
        FeedBackActivity form = controller.get();
        // The icon a checked type shows, compared below by the resource id each icon was created
        // from.
        int checked = R.drawable.ic_baseline_radio_button_checked_24;

        form.findViewById(R.id.feedback_type_two).performClick();
        assertEquals(checked, shadowOf(form.typeIconTwo.getDrawable()).getCreatedFromResId());
        assertTrue(form.typeTwoChecked);
        form.findViewById(R.id.feedback_type_three).performClick();
        assertEquals(checked, shadowOf(form.typeIconThree.getDrawable()).getCreatedFromResId());
        assertTrue(form.typeThreeChecked);
    }
}
