package app.festival;

import com.github.dranorix.beans.ResponseFestival;

import app.core2.FestivalManager;

/**
 * Fetches the current festival's animations ahead of the icon and the dialog that play them.
 */
public final class FestivalLoader {
    public static void load() {
        ResponseFestival festival = FestivalManager.getCurrentFestival();
        if (festival == null) {
            return;
        }
        if (festival.getFestivalIconPic() != null) {
            FestivalManager.prefetchAnimation(festival.getFestivalIconPic());
        }
        if (festival.getFestivalDialogPic() != null) {
            FestivalManager.prefetchAnimation(festival.getFestivalDialogPic());
        }
    }
}
