/*
 * Exercises the jokes screens against the local app server under Robolectric: the list fragment
 * loading its feed, opening an image item, saving it to the gallery, a failed download, a video
 * item, and the list with the server down. Each test starts a fresh server, clears the cached
 * Retrofit client so requests go to that server, and opens the preference store. Work finishes on
 * other threads, so waitFor idles the main looper and sleeps until a condition holds or ten
 * seconds pass. Each test closes the screens it opened.
 */
package app.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvalia.today.fun.R;
import com.melvalia.today.fun.repository.beans.ResponseContent;
import com.melvalia.today.fun.ui.activity.jokes.JokesVideoDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.helper.PreferenceStore;
import app.network.ApiServiceLocator;
import server.AppServer;
import server.Server;

/**
 * Job 9: the jokes tab loads its feed from the server stand-in and a tapped item opens its details
 * screen, which downloads the item and saves it to the gallery; a download that fails leaves no
 * file; a video item plays through the player once it is downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class JokesTest {
    /**
     * A new server per test, because serverDownShowsTheRetryPanelInsteadOfTheList stops it
     * partway.
     */
    private Server server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // Without this the client could keep the base URL of a server started by an earlier test.
        ApiServiceLocator.retrofit = null;
        // Called for its side effect of opening the store on the application; the return value is
        // not needed.
        PreferenceStore.getInstanceFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Idles the main looper in 10 ms steps until the condition holds or ten seconds pass, then
     * asserts it once more.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // The loop also ends on timeout rather than failing; the final assert decides, so a
        // condition that turns true at the last check still passes.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Evaluated again here, so a condition that came true after the loop ended still passes.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void feedLoadsFromServerAndOpensAnItemsDetails() throws Exception {
        // The fragment and the details screen are loaded by name and created by reflection; the
        // fragment needs a public no-argument constructor.
        Class<?> fragmentClass = Class.forName("app.content.JokesListFragment");
        Class<?> detailsClass = Class.forName("com.melvalia.today.fun.ui.activity.jokes.JokesImageDetailsActivity");
        ActivityController<FragmentActivity> hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = hostController.get();
        Fragment fragment = (Fragment) fragmentClass.getDeclaredConstructor().newInstance();
        // commitNow attaches the fragment at once, so requireView below already has its view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        // The header row and the four jokes the server holds.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // The list becomes visible only after the adapter count is reached, so the two waits run
        // in this order.
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        // A RecyclerView creates view holders only during layout; without an exact 1080x1920
        // measure and layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Mode 0 puts the largest sort first: the cat joke, an image.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        // Position 1 is the first joke, since position 0 is the header row.
        assertNotNull(first);
        first.itemView.findViewById(R.id.item_content_img).performClick();
        // The click only records the intent; the details screen is built by hand from it below.
        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(detailsClass.getName(), opened.getComponent().getClassName());
        // The item travels as the Serializable extra "CONTENT"; its id 1 confirms the cat joke was
        // the one tapped.
        ResponseContent content = (ResponseContent) opened.getSerializableExtra("CONTENT");
        assertEquals(1, content.getItemId());

        // Built from the captured intent, so it sees the same CONTENT extra the list sent.
        ActivityController<? extends Activity> detailsController =
                Robolectric.buildActivity(detailsClass.asSubclass(Activity.class), opened).setup();
        // The downloaded file is named content name plus item id plus ".jpeg", inside the screen's
        // files directory.
        File image = new File(detailsController.get().getFilesDir(), content.getContentName() + content.getItemId() + ".jpeg");
        waitFor(image::exists);
        // The server returns this file's bytes, so the saved copy must match it exactly.
        byte[] served = Files.readAllBytes(new File("stubs/server/data/download/joke1.png").toPath());
        assertArrayEquals(served, Files.readAllBytes(image.toPath()));

        // The download button saves the free picture to the gallery: its bytes go to the MediaStore
        // row's stream.
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // Output to that row's URI lands in the byte stream, which the test reads back.
        Shadows.shadowOf(detailsController.get().getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.getContentUri("external_primary") + "/1"), gallery);
        // With unlock type not set here, the item is taken as free by the flow this click drives.
        detailsController.get().findViewById(R.id.ivDownload).performClick();
        // Waiting on the full byte count, not merely on some output, avoids comparing a
        // half-written copy.
        waitFor(() -> gallery.size() == served.length);
        assertArrayEquals(served, gallery.toByteArray());

        // Both screens close again, so the app counts no screen in the foreground after this test.
        detailsController.pause().stop().destroy();
        // The host is closed after the screen it started.
        hostController.pause().stop().destroy();
    }

    @Test
    public void missingImageEndsTheDownloadWithNoFile() throws Exception {
        Class<?> detailsClass = Class.forName("com.melvalia.today.fun.ui.activity.jokes.JokesImageDetailsActivity");
        ResponseContent content = new ResponseContent();
        content.setContentName("gone");
        content.setItemId(9);
        // Unlock type "0" is set so the download is not held back by a lock check.
        content.setUnlockType("0");
        // This path is not served, so the request fails.
        content.setContentUrl(server.origin() + "/download/none.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), detailsClass).putExtra("CONTENT", content);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(detailsClass.asSubclass(Activity.class), intent).setup();
        // The loading container hides once the download ends, successfully or not, which makes it
        // the signal to wait on.
        View loading = controller.get().findViewById(R.id.loadingContainer);
        waitFor(() -> loading.getVisibility() != View.VISIBLE);
        // Both the bare name and the ".jpeg" name are checked, so no partial or final file may
        // remain.
        assertFalse(new File(controller.get().getFilesDir(), "gone9").exists());
        assertFalse(new File(controller.get().getFilesDir(), "gone9.jpeg").exists());
        controller.pause().stop().destroy();
    }

    @Test
    public void videoItemIsDownloadedThenPlaysInALoop() throws Exception {
        // Every data source the shadow media player opens is reported as 1000 ms long with no
        // preparation delay, so playback can start at once.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ResponseContent content = new ResponseContent();
        content.setContentName("clip");
        content.setItemId(3);
        // The local file becomes content name plus item id plus ".mp4", here clip3.mp4.
        content.setContentUrl(server.origin() + "/download/clip.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JokesVideoDetailsActivity.class)
                .putExtra("CONTENT", content);
        ActivityController<JokesVideoDetailsActivity> controller =
                Robolectric.buildActivity(JokesVideoDetailsActivity.class, intent).setup();
        // Read right after setup, before the download ends, so the player exists from the start.
        com.google.android.exoplayer2.Player player = controller.get().binding.playerView.getPlayer();
        // Playback is waited on only after the file exists, since the player starts from the
        // downloaded copy.
        waitFor(() -> new File(controller.get().getFilesDir(), "clip3.mp4").exists());
        waitFor(() -> ((com.google.android.exoplayer2.SimpleExoPlayer) player).isPlaying());
        // REPEAT_MODE_ONE replays the one item without end, which is the looping the test name
        // means.
        assertEquals(com.google.android.exoplayer2.Player.REPEAT_MODE_ONE,
                ((com.google.android.exoplayer2.SimpleExoPlayer) player).getRepeatMode());
        controller.pause().stop().destroy();
    }

    @Test
    public void serverDownShowsTheRetryPanelInsteadOfTheList() throws Exception {
        // Stopped before the fragment is added, so the very first feed request fails.
        server.stop();
        ActivityController<FragmentActivity> hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        app.content.JokesListFragment fragment = new app.content.JokesListFragment();
        hostController.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Waits for the progress indicator to hide, which happens once the failed request has been
        // handled.
        waitFor(() -> fragment.getBinding().loadingProgress.getVisibility() != View.VISIBLE);
        // contentLayout is the panel that must be visible after the failure.
        assertEquals(View.VISIBLE, fragment.getBinding().contentLayout.getVisibility());
        hostController.pause().stop().destroy();
    }
}
