package app.ui.ghost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.melvalia.today.fun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PrankTabTest {

    @Test
    public void eachRowOpensItsPrank() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity home = screen.get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BaseFragment()).commitNow();

        home.findViewById(R.id.prank_door_bell).performClick();
        Intent sounds = shadowOf(home).getNextStartedActivity();
        assertEquals("com.melvalia.today.fun.activity.FunnySoundDetailsActivity", sounds.getComponent().getClassName());
        assertEquals("Door Bell", sounds.getStringExtra("sound type"));

        home.findViewById(R.id.prank_lie_detector).performClick();
        assertEquals("com.melvalia.today.fun.activity.LieDetectorThirdActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.prank_ghost_detector).performClick();
        assertEquals("com.melvalia.today.2.GhostDetectorActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        screen.pause().stop().destroy();
    }
}
