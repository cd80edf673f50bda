package app.ui.ghost;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.melvalia.today.fun.R;
import com.melvalia.today.fun.activity.FunnySoundDetailsActivity;
import com.melvalia.today.fun.activity.PrankScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's prank tab: each row opens its prank, each sound row the grid of its type. */
@RunWith(RobolectricTestRunner.class)
public class PrankTabTest extends PrankScreenTest {

    @Test
    public void eachRowOpensItsPrank() {
        int[] soundRows = {R.id.prank_fart_sound, R.id.prank_door_bell, R.id.prank_burping, R.id.prank_air_horn,
                R.id.prank_evil_laugh, R.id.prank_siren, R.id.prank_gunshots, R.id.prank_explosion,
                R.id.prank_breaking, R.id.prank_countdown, R.id.prank_laugh, R.id.prank_horror_sound};
        for (int row : soundRows) {
            Intent sounds = fromPrankTab(row);
            assertEquals(FunnySoundDetailsActivity.class.getName(), sounds.getComponent().getClassName());
            // The grid knows the row's type: its title is the row's (an unknown type is titled air horn).
            FunnySoundDetailsActivity grid = open(FunnySoundDetailsActivity.class, sounds);
            String rowTitle = ((TextView) home.get().findViewById(row)).getText().toString();
            assertEquals(rowTitle, ((TextView) grid.findViewById(R.id.title_text)).getText().toString());
        }

        assertEquals("com.melvalia.today.fun.activity.LieDetectorThirdActivity",
                fromPrankTab(R.id.prank_lie_detector).getComponent().getClassName());
        assertEquals("com.melvalia.today.2.GhostDetectorActivity",
                fromPrankTab(R.id.prank_ghost_detector).getComponent().getClassName());
    }
}
