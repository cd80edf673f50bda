package com.melvalia.today.fun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.R;
import com.melvalia.today.fun.dialog.ADsDialog;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.core2.SubscriptionStatus;
import app.ui.ghost.BaseFragment;

/**
 * The prank screens reached from the prank tab, through the server stand-in: sounds (grid and
 * player), broken screen, hair clipper, lie detector and the unlock dialog.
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

    /** The tab's row opened in a home screen; returns the screen it starts. */
    Intent fromPrankTab(int row) {
        FragmentActivity home = open(FragmentActivity.class, null);
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BaseFragment()).commitNow();
        home.findViewById(row).performClick();
        return shadowOf(home).getNextStartedActivity();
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
    public void soundGridOpensFreeSoundInPlayerThatPlaysLoopsAndSetsVolume() throws Exception {
        FunnySoundDetailsActivity grid = open(FunnySoundDetailsActivity.class, fromPrankTab(R.id.prank_burping));
        RecyclerView recycler = grid.findViewById(R.id.recycler_view);
        waitForList(recycler);
        recycler.getChildAt(0).performClick();
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(ActualSoundActivity.class.getName(), started.getComponent().getClassName());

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
    }

    @Test
    public void lockedSoundOpensUnlockDialogUnlessPremium() throws Exception {
        waitForAdRules();
        Intent burping = new Intent().putExtra("sound type", "Burping");
        FunnySoundDetailsActivity grid = open(FunnySoundDetailsActivity.class, burping);
        RecyclerView recycler = grid.findViewById(R.id.recycler_view);
        waitForList(recycler);
        // The second burping sound has unlockType 1.
        recycler.getChildAt(1).performClick();
        Intent dialog = shadowOf(grid).getNextStartedActivity();
        assertEquals(ADsDialog.class.getName(), dialog.getComponent().getClassName());
        assertEquals(1, dialog.getIntExtra("position", -1));

        SubscriptionStatus.getInstance().setSubStatus(3);
        App.refreshAppState();
        recycler.getChildAt(1).performClick();
        assertEquals(ActualSoundActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unlockDialogAfterRewardStoresUnlockAndOpensPlayer() throws Exception {
        waitForAdRules();
        String sounds = "[{\"contentUrl\":\"u\",\"unlockType\":\"1\",\"categoryName\":\"Burping\"}]";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ADsDialog.class)
                .putExtra("activityName", "ActualSoundActivity").putExtra("soundName", "Burping 2")
                .putExtra("soundType", "Burping").putExtra("position", 0).putExtra("soundList", sounds)
                .putExtra("unlockType", 1).putExtra("categoryNameIsUnlockAll", "BurpingIS_UNLOCK_ALL");
        ADsDialog dialog = open(ADsDialog.class, intent);
        // The footer asks for the rewarded ad; the ad stand-ins show it, reward and close it.
        dialog.findViewById(2131363145).performClick();
        for (int i = 0; i < 100 && !MMKV.defaultMMKV().decodeBool("uunlock"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(MMKV.defaultMMKV().decodeBool("uunlock"));
        Intent player = shadowOf(dialog).getNextStartedActivity();
        assertEquals(ActualSoundActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Burping 2", player.getStringExtra("sound name"));
    }

    @Test
    public void brokenScreenGoesHomeThenCrackAndEndNotificationOnTouch() throws Exception {
        BrokenScreenActivity list = open(BrokenScreenActivity.class, fromPrankTab(R.id.prank_broken_screen));
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        waitForList(recycler);
        recycler.getChildAt(0).performClick();
        Intent details = null;
        for (int i = 0; i < 100 && details == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            for (Intent started; (started = shadowOf(list).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null) details = started;
            }
        }
        assertEquals(BrokenScreenDetailsActivity.class.getName(), details.getComponent().getClassName());
        BrokenScreenDetailsActivity prank = open(BrokenScreenDetailsActivity.class, details);
        prank.binding.rootLayout.performClick();
        assertEquals(View.VISIBLE, prank.binding.imageView.getVisibility());
        assertEquals(1, shadowOf(prank.notificationManager).getAllNotifications().size());
        assertTrue(prank.onKeyDown(KeyEvent.KEYCODE_BACK, null));
    }

    @Test
    public void hairClipperBuzzesAndPlaysUntilTappedAgain() {
        HairClipperActivity clipper = open(HairClipperActivity.class, fromPrankTab(R.id.prank_hair_clipper));
        clipper.mBinding.secondImageView.performClick();
        assertTrue(clipper.isVibrating());
        assertTrue(clipper.getMediaPlayer().isPlaying());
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
