/*
 * Walks the ghost detector prank across its screens under Robolectric: the intro, the chooser
 * filled from the local app server, the preview that downloads the ghost's video, and the camera
 * screen that shows it when a volume key is pressed. Each test gets a fresh server, a rebuilt
 * Retrofit client and the preference store opened on the application. Every screen opened through
 * open is kept in screens and closed in stopServer before the server stops. The subscription
 * status is reset to 0 at the end because lockedGhostAsksForUnlockUnlessPremium sets it to 3.
 */
package app.ghost

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import com.melvalia.today.`fun`.activity.ghostDetector.GhostDetectorDetailsActivity
import androidx.recyclerview.widget.RecyclerView
import app.core2.SubscriptionStatus
import app.helper.PreferenceStore
import app.network.ApiServiceLocator
import com.melvalia.today.`11`.PickGhostDialog
import com.melvalia.today.`2`.Ghost
import com.melvalia.today.`2`.GhostDetectorActivity
import com.melvalia.today.`fun`.App
import com.melvalia.today.`fun`.dialog.ApplyGhostDialog
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import server.AppServer
import server.Server
import java.io.File

/** Ghost detector prank: intro, the ghost list from the app server, picking, preview, the camera screen. */
@RunWith(RobolectricTestRunner::class)
class GhostDetectorTest {
    /**
     * Assigned in startServer before each test, hence lateinit.
     */
    private lateinit var server: Server
    /**
     * Controllers in opening order; stopServer takes each through pause, stop and destroy.
     */
    private val screens = ArrayList<ActivityController<*>>()

    /** Starts a screen and keeps it, so it is closed after the test like a user leaving it. */
    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /**
     * A fresh server per test; the Retrofit client is cleared so it is rebuilt against this
     * server's address.
     */
    @Before
    fun startServer() {
        server = AppServer.start()
        ApiServiceLocator.retrofit = null
        PreferenceStore.getInstanceFor(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        // Screens close before the server stops, so none is left running against a dead server.
        screens.forEach { it.pause().stop().destroy() }
        server.stop()
        // Back to 0 so the premium status set in one test does not unlock ghosts in the next.
        SubscriptionStatus.getInstance().setSubStatus(0)
    }

    /**
     * Same polling as the Java tests: main looper idled in 10 ms steps for up to ten seconds, then
     * one final assert.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** Opens the ghost chooser and waits for the server's ghost category, laid out as rows. */
    private fun chooserWithGhosts(): Pair<PickGhostDialog, RecyclerView> {
        // Opened through open, so it is closed with the others after the test.
        val dialog = open(PickGhostDialog::class.java)
        val list = dialog.binding.listRecyclerView
        // Any item at all is enough here; the exact count is checked by the test that needs it.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Rows get view holders only after an exact measure and layout; row relies on that.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return dialog to list
    }

    /**
     * The !! throws if the position was not laid out.
     */
    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun introListPickAndApplyOpenTheCameraScreen() {
        // Opened through open, so it is closed after the test even though it starts another
        // screen.
        val intro = open(GhostDetectorActivity::class.java)
        intro.binding.title.performClick()
        // The intro's title click starts this screen; its class is compared by name.
        assertEquals("com.melvalia.today.2.GhostDetectorSecondActivity",
            shadowOf(intro).nextStartedActivity.component!!.className)

        val (chooser, list) = chooserWithGhosts()
        // Three ghosts come from the server; rows 0 and 1 are Shadow and Phantom.
        assertEquals(3, list.adapter!!.itemCount)
        // Row 0 is an unlocked ghost, so clicking it selects it with no unlock prompt.
        row(list, 0).performClick()
        val ghost: Ghost = chooser.firstSelectedGhost!!
        assertEquals("Shadow", ghost.responseContent.contentName)

        // The preview gets the ghost's URL and name as extras, the same pair it later passes on to
        // the camera screen.
        val preview = open(ApplyGhostDialog::class.java, Intent().apply {
            putExtra("CONTENT_URL", ghost.responseContent.contentUrl)
            putExtra("GHOST_NAME", ghost.responseContent.contentName)
        })
        // videoStarted turns true once the downloaded video begins playing.
        idleUntil { preview.videoStarted }
        // The download is saved as ghost name plus ".mp4" in the files directory.
        assertTrue(File(preview.filesDir, "Shadow.mp4").exists())

        // The title click starts the camera screen with the same URL and name, stores the MMKV
        // flag and finishes the preview.
        preview.binding.titleText.performClick()
        val camera = shadowOf(preview).nextStartedActivity
        assertEquals("com.melvalia.today.fun.activity.ghostDetector.GhostDetectorDetailsActivity", camera.component!!.className)
        assertEquals("Shadow", camera.getStringExtra("GHOST_NAME"))
        assertEquals(ghost.responseContent.contentUrl, camera.getStringExtra("CONTENT_URL"))
        // The flag "HasShowGhostDetector" is read through MMKV's default instance.
        assertTrue(MMKV.defaultMMKV().decodeBool("HasShowGhostDetector"))
        assertTrue(preview.isFinishing)

        // On the camera screen a volume key shows the ghost's video over the preview.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        // Opened with the intent the preview started, so it receives the same extras; the camera
        // permission is granted first so it does not stop at a permission request.
        val detector = open(GhostDetectorDetailsActivity::class.java, camera)
        // onKeyDown is called directly with a volume-up press; no real key event is dispatched.
        detector.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        assertTrue(detector.videoShowing)
        assertEquals(View.VISIBLE, detector.binding.videoView.visibility)
    }

    @Test
    fun ghostVideoShowsAgainAfterThePause() {
        // Granted before the screen opens so it goes straight to the preview.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        // A one-byte file under the ghost name stands in for the download, so the video can be
        // shown with no request to the server.
        File(RuntimeEnvironment.getApplication().filesDir, "Shadow.mp4").writeBytes(ByteArray(1))
        // The controller is kept directly because the test pauses and resumes it; adding it to
        // screens still closes it afterwards.
        val controller = Robolectric.buildActivity(GhostDetectorDetailsActivity::class.java, Intent()
            .putExtra("CONTENT_URL", "ghost.mp4").putExtra("GHOST_NAME", "Shadow")).also { screens.add(it) }.setup()
        val detector = controller.get()
        detector.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        // Pause then resume is the cycle after which the ghost's video must still be showing and
        // playing.
        controller.pause().resume()
        assertEquals(View.VISIBLE, detector.binding.videoView.visibility)
        assertTrue(detector.binding.videoView.isPlaying)
    }

    @Test
    fun lockedGhostAsksForUnlockUnlessPremium() {
        val (chooser, list) = chooserWithGhosts()
        // Row 1 is Phantom, a locked ghost.
        row(list, 1).performClick()
        // The unlock screen's intent carries the ghost and the category key used to unlock the
        // whole category.
        val unlock = shadowOf(chooser).nextStartedActivity
        assertEquals("com.melvalia.today.fun.dialog.ADsDialog", unlock.component!!.className)
        assertEquals("Phantom", (unlock.getSerializableExtra("ghost") as Ghost).responseContent.contentName)
        assertEquals("GhostsIS_UNLOCK_ALL", unlock.getStringExtra("categoryNameIsUnlockAll"))
        assertEquals("Phantom", chooser.waitingUnlockGhost!!.responseContent.contentName)
        // The earlier selection stays while Phantom waits for unlocking, so a locked click does
        // not change the chosen ghost.
        assertEquals("Shadow", chooser.firstSelectedGhost!!.responseContent.contentName)

        // Status 3 makes App.isPremium true, which is what lets the locked row be chosen directly.
        SubscriptionStatus.getInstance().setSubStatus(3)
        assertTrue(App.isPremium())
        row(list, 1).performClick()
        // The unlock intent was already taken by the earlier call, so null here means the second
        // click started nothing.
        assertNull(shadowOf(chooser).nextStartedActivity)
        assertEquals("Phantom", chooser.firstSelectedGhost!!.responseContent.contentName)
    }
}
