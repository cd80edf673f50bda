package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.AppServer;
import server.Server;

/**
 * The start command (README): Robolectric stands for the device. It starts the app-server stand-in
 * on 127.0.0.1 and points the app at it, creates the manifest's Application, launches the
 * manifest's launcher activity, runs the main looper (the splash waits on delayed tasks, so the
 * clock is moved on a second at a time until no new screen is started), follows the activities
 * started, prints the activity on screen with its visible texts and saves a screenshot.
 * A first run ends on the onboarding guide (target/screenshot-first-run.png). The run then finishes
 * the guide as a user does (each page's button) and launches the app again: that later run ends on
 * the home screen (target/screenshot.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final int SETTLE_SECONDS = 30;

    private static Server server;

    private static final List<ActivityController<? extends Activity>> LAUNCHED = new ArrayList<>();

    @After
    public void stop() {
        for (ActivityController<? extends Activity> controller : LAUNCHED) {
            controller.pause().stop().destroy();
        }
        LAUNCHED.clear();
    }

    /** Before the application is created, so that its start-up requests reach the stand-in. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start();
        System.setProperty("hidden.-367860443390", "application/json; charset=utf-8");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        System.out.println("App server: " + server.baseUrl());

        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String launcher = launch.getComponent().getClassName();
        System.out.println("Launcher activity: " + launcher);
        System.out.println("First run:");
        Activity shown = launchAndFollow(launch);
        report(shown, new File("target/screenshot-first-run.png"));

        List<View> buttons = viewsWithId(shown.getWindow().getDecorView(), "navigation_next");
        if (buttons.isEmpty()) {
            return;
        }
        System.out.println("Finishing the guide (each page's button):");
        for (View button : buttons) {
            button.performClick();
            ShadowLooper.idleMainLooper();
        }
        Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
        System.out.println("Started: " + (next == null ? "nothing" : next.getComponent().getClassName()));

        System.out.println("Later run:");
        report(launchAndFollow(launch), new File("target/screenshot.png"));
    }

    /**
     * Launches the activity, then moves the clock on until the screen at rest starts nothing more,
     * following each activity started. Returns the one on screen.
     */
    private static Activity launchAndFollow(Intent intent) throws Exception {
        Activity shown = build(intent);
        for (int second = 0; second < SETTLE_SECONDS; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("Started: " + next.getComponent().getClassName());
                shown = build(next);
                second = 0;
            }
        }
        return shown;
    }

    private static Activity build(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        LAUNCHED.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static void report(Activity shown, File out) throws Exception {
        System.out.println("On screen: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        int width = 1080, height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /** The views with the app id name under root, in layout order (the guide's pages in turn). */
    private static List<View> viewsWithId(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        if (id != 0 && view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
