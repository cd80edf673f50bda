/*
 * Maps integer ids to registered views, each paired with an ActivityHandler and an optional
 * ListenerMarker. addView replaces any entry already under that id. removeView returns the removed
 * entry, or null when the id was absent.
 */
package app.tracking;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.OooO0O0_2;

import java.util.Map;

import app.ads7.ActivityHandler;
import app.ads7.ListenerMarker;

public final class ViewRegistry
{
    @NonNull public Map<Integer, ViewEntry> views = OooO0O0_2.OooO00o();

    @Nullable
    public final ViewEntry removeView(@NonNull Integer id)
    {
        return views.remove(id);
    }

    /**
     * A second call with the same id overwrites the earlier entry without any warning.
     */
    public final void addView(@NonNull Integer id, @NonNull ViewEntry entry)
    {
        views.put(id, entry);
    }

    /**
     * The constructor leaves listener null, so it must be assigned separately.
     */
    public static final class ViewEntry
    {
        @NonNull public View view;
        @NonNull public ActivityHandler session;
        @Nullable public ListenerMarker listener;

        public ViewEntry(@NonNull View view, @NonNull ActivityHandler session)
        {
            this.view = view;
            this.session = session;
        }
    }
}
