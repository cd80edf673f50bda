package com.melvalia.today.fun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.R;
import com.melvalia.today.fun.dialog.ADsDialog;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.core2.SubscriptionStatus;
import app.core3.AdShowUtils;

/**
 * The prank screens reached from the home screen's prank tab, through the server stand-in: sounds
 * (grid and player), broken screen, hair clipper, lie detector and the unlock dialog.
 *
 * The ad rules come from the server stand-in's data; the ad stand-ins show a rewarded ad, reward
 * and close it at once.
 */
@RunWith(RobolectricTestRunner.class)
public class PranksTest extends PrankScreenTest {
    @After
    public void resetSubscription() {
        SubscriptionStatus.getInstance().setSubStatus(0);
        App.refreshAppState();
    }


    /** The app fetches the ad rules from the server when it starts; the unlock offers need them. */
    static void waitForAdRules() throws Exception {
        for (int i = 0; i < 100 && android.text.TextUtils.isEmpty(app.prefs.AppPreferences.Companion.getInstance().getFirstString()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    static void waitForList(RecyclerView recycler) throws Exception {
        for (int i = 0; i < 100 && recycler.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 3000);
    }

    @Test
    public void soundGridOpensFreeSoundInPlayerThatPlaysLoopsAndSetsVolumeThenHomeAsksForARating() throws Exception {
        // One of the types the grid knows beside the first four.
        FunnySoundDetailsActivity grid = open(FunnySoundDetailsActivity.class, fromPrankTab(R.id.prank_evil_laugh));
        RecyclerView recycler = grid.findViewById(R.id.recycler_view);
        waitForList(recycler);
        recycler.getChildAt(0).performClick();
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(ActualSoundActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("EVIL_LAUGH", started.getStringExtra("sound type"));

        ActualSoundActivity player = open(ActualSoundActivity.class, started);
        for (int i = 0; i < 60 && !player.isSourceLoaded(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ActualSoundActivity.togglePlayback(player, true);
        ShadowLooper.idleMainLooper();
        assertTrue(player.getMediaPlayer().isPlaying());
        player.mBinding.switchView.performClick();
        assertTrue(player.getMediaPlayer().isLooping());
        int volume = player.mBinding.secondSeekBar.getProgress();
        player.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(volume + 1, player.mBinding.secondSeekBar.getProgress());
        player.mBinding.seekBar.setProgress(1);
        assertEquals(View.VISIBLE, player.mBinding.textView.getVisibility());

        // Back on home, the rating prompt follows the played sound.
        assertNull(home.get().getFragmentManager().findFragmentByTag("RateDialog"));
        home.pause().resume();
        assertNotNull(home.get().getFragmentManager().findFragmentByTag("RateDialog"));
    }

    /**
     * A locked (type 1) sound opens the unlock dialog, which shows no footer: the rewarded ad starts
     * as it opens, and once it is shown and closed the sound is unlocked and opens in the player.
     */
    @Test
    public void lockedSoundUnlocksThroughTheDialogsRewardedAdAndOpensInThePlayer() throws Exception {
        waitForAdRules();
        FunnySoundDetailsActivity grid = open(FunnySoundDetailsActivity.class, fromPrankTab(R.id.prank_horror_sound));
        RecyclerView recycler = grid.findViewById(R.id.recycler_view);
        waitForList(recycler);
        // The second horror sound has unlockType 1.
        recycler.getChildAt(1).performClick();
        Intent unlock = shadowOf(grid).getNextStartedActivity();
        assertEquals(ADsDialog.class.getName(), unlock.getComponent().getClassName());
        assertEquals(1, unlock.getIntExtra("unlockType", 0));

        ADsDialog dialog = open(ADsDialog.class, unlock);
        Intent player = waitForStart(dialog);
        assertEquals(ActualSoundActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Horror sound 2", player.getStringExtra("sound name"));
        assertTrue(dialog.isFinishing());
        recycler.getChildAt(1).performClick();
        assertEquals(ActualSoundActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockedSoundOpensInThePlayerForASubscriber() throws Exception {
        waitForAdRules();
        SubscriptionStatus.getInstance().setSubStatus(3);
        App.refreshAppState();
        FunnySoundDetailsActivity grid = open(FunnySoundDetailsActivity.class, fromPrankTab(R.id.prank_burping));
        RecyclerView recycler = grid.findViewById(R.id.recycler_view);
        waitForList(recycler);
        // The second burping sound has unlockType 1.
        recycler.getChildAt(1).performClick();
        assertEquals(ActualSoundActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }

    /** Moves the clock on until the screen starts another one; that one's intent. */
    static Intent waitForStart(android.app.Activity screen) throws Exception {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) started = next;
            }
        }
        return started;
    }

    /**
     * A free crack: the app steps aside to the home screen and the prank screen opens; a touch
     * cracks it and posts the notification, which returns to the broken screen (one instance, so it
     * gets the intent) and ends the prank.
     */
    @Test
    public void brokenScreenGoesHomeThenCrackAndNotificationReturnsToIt() throws Exception {
        ActivityController<BrokenScreenActivity> screen = launch(BrokenScreenActivity.class, fromPrankTab(R.id.prank_broken_screen));
        BrokenScreenActivity list = screen.get();
        // Help shows the how-to card; its Got it closes it.
        list.findViewById(R.id.how_to_prank).performClick();
        View gotIt = ShadowDialog.getLatestDialog().findViewById(R.id.text_view);
        assertNotNull(gotIt);
        gotIt.performClick();
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        waitForList(recycler);
        recycler.getChildAt(0).performClick();
        Intent details = waitForStart(list);
        assertEquals(BrokenScreenDetailsActivity.class.getName(), details.getComponent().getClassName());
        screen.pause().stop();
        BrokenScreenDetailsActivity prank = open(BrokenScreenDetailsActivity.class, details);
        prank.binding.rootLayout.performClick();
        assertEquals(View.VISIBLE, prank.binding.imageView.getVisibility());
        assertTrue(prank.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(AdShowUtils.adShowing);

        Notification notification = shadowOf(prank.notificationManager).getAllNotifications().get(0);
        Intent back = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(BrokenScreenActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, list.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        screen.newIntent(back).restart().resume();
        assertFalse(AdShowUtils.adShowing);
    }

    /**
     * A locked (type 1) crack opens the unlock dialog; its rewarded ad starts as it opens, and once
     * it is shown and closed the crack is unlocked and its prank opens.
     */
    @Test
    public void lockedCrackUnlocksThroughTheDialogsRewardedAdAndOpens() throws Exception {
        waitForAdRules();
        BrokenScreenActivity list = open(BrokenScreenActivity.class, fromPrankTab(R.id.prank_broken_screen));
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        waitForList(recycler);
        // The second crack has unlockType 1.
        recycler.getChildAt(1).performClick();
        Intent unlock = waitForStart(list);
        assertEquals(ADsDialog.class.getName(), unlock.getComponent().getClassName());
        assertEquals(1, unlock.getIntExtra("unlockType", 0));
        String crack = unlock.getStringExtra("contentUrl");

        ADsDialog dialog = open(ADsDialog.class, unlock);
        Intent details = waitForStart(list);
        assertEquals(BrokenScreenDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(crack, details.getStringExtra("contentUrl"));
        assertTrue(MMKV.defaultMMKV().decodeBool(crack));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void hairClipperBuzzesAndPlaysUntilTappedAgainAndCountsForTheRating() {
        HairClipperActivity clipper = open(HairClipperActivity.class, fromPrankTab(R.id.prank_hair_clipper));
        clipper.mBinding.secondImageView.performClick();
        assertTrue(clipper.isVibrating());
        assertTrue(clipper.getMediaPlayer().isPlaying());
        // The clipper counts toward home's rating prompt.
        assertEquals(1, MMKV.defaultMMKV().decodeInt("Rating Times"));
        clipper.mBinding.secondImageView.performClick();
        assertFalse(clipper.isVibrating());
        assertFalse(clipper.getMediaPlayer().isPlaying());
    }

    @Test
    public void lieDetectorShowsTheVolumeKeyPressedDuringTheScan() {
        LieDetectorThirdActivity detector = open(LieDetectorThirdActivity.class, fromPrankTab(R.id.prank_lie_detector));
        long now = android.os.SystemClock.uptimeMillis();
        detector.mBinding.seventhImageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        detector.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        assertEquals(detector.getString(R.string.lie), detector.mBinding.strokeTextView.getText().toString());

        now = android.os.SystemClock.uptimeMillis();
        detector.mBinding.seventhImageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        detector.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        assertEquals(detector.getString(R.string.truth), detector.mBinding.strokeTextView.getText().toString());
    }
}
