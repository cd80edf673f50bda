package app.handlers;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.melvalia.today.fun.statistics.utils.action.Action0;

import datatransport.store.DataMapping;

/**
 * The home screen's entry ad got no ad: the screen goes on as after the ad (MaxAdRevenueHandler).
 * Built with a DataMapping instead, it is the event store's clean-up step: each row of the cursor
 * (a count and a transport name) is recorded as that many events dropped for being too old.
 */
public final class MultiCallbackHandler implements Action0, DataMapping.JsonMapper {
    public final Action0 next;
    public final DataMapping dataMapping;

    public MultiCallbackHandler(Action0 next) {
        this.next = next;
        this.dataMapping = null;
    }

    public MultiCallbackHandler(DataMapping dataMapping) {
        this.next = null;
        this.dataMapping = dataMapping;
    }

    @Override
    public void call() {
        next.call();
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            dataMapping.recordLogEventDropped(cursor.getInt(0), LogEventDropped.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }
}
