package app.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.FakePlayStore;
import com.github.dranorix.activity.FestivalActivity;

import com.github.dranorix.beans.ResponseFestival;
import com.melvalia.today.fun.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.billing4.BillingTest;
import app.core3.FestivalObserver;

/**
 * Job 20: a festival active today shows its icon over a resumed screen, and the icon opens the
 * festival's page; one outside its dates shows none (the app registers the festival callbacks at start).
 */
@RunWith(RobolectricTestRunner.class)
public class FestivalTest {

    @BeforeClass
    public static void hiddenKeys() {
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

    /**
     * The icon of a festival page (type 0) opens the page: its plans at the store's prices, the year
     * plan picked; its button starts a purchase, which the unpaid store cancels.
     */
    @Test
    public void festivalIconOpensItsPageWithItsPlans() throws Exception {
        BillingTest.playStore();
        FakePlayStore.setPrice("spring_year", "US$29.99", 29_990_000L, "USD");
        try {
            ResponseFestival festival = festival(-1, 1);
            festival.festivalWeekId = "spring_week";
            festival.festivalMonthId = "spring_month";
            festival.festivalYearId = "spring_year";
            new FestivalObserver().onNext(Collections.singletonList(festival));
            ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
            screen.get().findViewById(R.id.ivIcon).performClick();
            Intent opened = Shadows.shadowOf(screen.get()).getNextStartedActivity();

            ActivityController<FestivalActivity> page = Robolectric.buildActivity(FestivalActivity.class, opened).setup();
            BillingTest.settle();
            FestivalActivity shown = page.get();
            assertFalse(shown.isFinishing());
            assertEquals("US$4.99 / week", shown.weekPrice.getText().toString());
            assertEquals("US$4.99 / month", shown.monthPrice.getText().toString());
            assertEquals("US$29.99 / year", shown.yearPrice.getText().toString());
            assertEquals("Billed US$29.99 per year", shown.yearDesc.getText().toString());

            shown.actionButton.performClick();
            BillingTest.settle();
            assertEquals("Payment fail, please try again.", ShadowToast.getTextOfLatestToast());
            page.pause().stop().destroy();
            screen.pause().stop().destroy();
        } finally {
            BillingTest.closePlayStore();
        }
    }

    /** Stores one festival from the given day offsets and returns the icon overlay of a resumed screen. */
    static Object iconOnResumedScreen(int beginDays, int endDays) throws Exception {
        new FestivalObserver().onNext(Collections.singletonList(festival(beginDays, endDays)));

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        Object icon = screen.get().getWindow().getDecorView().findViewById(R.id.info_root_lay);
        screen.pause().stop().destroy();
        return icon;
    }

    /** An icon festival from the given day offsets. */
    static ResponseFestival festival(int beginDays, int endDays) {
        ResponseFestival festival = new ResponseFestival();
        festival.festivalId = 7;
        festival.festivalName = "Spring";
        festival.festivalUserType = 3;
        festival.festivalBeginDate = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(beginDays);
        festival.festivalEndDate = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(endDays);
        festival.festivalIconSwitch = 1;
        festival.festivalIconPic = "file:///android_asset/festival.png";
        return festival;
    }
}
