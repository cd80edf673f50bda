package app.server;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.github.dranorix.beans.ResponseFestival;
import com.melvalia.today.fun.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.core3.FestivalObserver;

/**
 * Job 20: a festival active today shows its icon over a resumed screen; one outside its dates
 * doesn't (the app registers the festival callbacks at start).
 */
@RunWith(RobolectricTestRunner.class)
public class FestivalTest {

    @BeforeClass
    public static void hiddenKeys() {
        // FestivalManager reads the festivals under a hidden key: the one FestivalObserver stores.
        System.setProperty("hidden.-59658902201472", "key_festival_data");
        System.setProperty("hidden.-59719031743616", "");
        // The screens that get the icon, hidden in the callbacks: every activity here.
        System.setProperty("hidden.-68854427182208", "Activity");
        System.setProperty("hidden.-69137895023744", "Activity");
    }

    @Test
    public void festivalActiveTodayShowsItsIcon() throws Exception {
        assertNotNull(iconOnResumedScreen(-1, 1));
    }

    @Test
    public void festivalOutsideItsDatesShowsNoIcon() throws Exception {
        assertNull(iconOnResumedScreen(2, 3));
    }

    /** Stores one festival from the given day offsets and returns the icon overlay of a resumed screen. */
    static Object iconOnResumedScreen(int beginDays, int endDays) throws Exception {
        ResponseFestival festival = new ResponseFestival();
        festival.festivalId = 7;
        festival.festivalName = "Spring";
        festival.festivalUserType = 3;
        festival.festivalBeginDate = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(beginDays);
        festival.festivalEndDate = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(endDays);
        festival.festivalIconSwitch = 1;
        festival.festivalIconPic = "file:///android_asset/festival.png";
        new FestivalObserver().onNext(Collections.singletonList(festival));

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        Object icon = screen.get().getWindow().getDecorView().findViewById(R.id.info_root_lay);
        screen.pause().stop().destroy();
        return icon;
    }
}
