/*
 * Writes EventBus log records to Android's log under the "EventBus" tag, mapping java.util.logging
 * levels to Android priorities and dropping Level.OFF. The throwable variant appends the stack
 * trace text to the message. It also returns a fixed two-entry name list built by
 * DateUtils.transformText.
 */
package app.billing4;

import android.support.v4.media.OooOO0_2;
import android.util.Log;

import com.common.core.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import app.eventbus2.EventLogger;

public final class EventBusLogger implements EventLogger {
    @Override
    public void logWithThrowable(Level level, String message, Throwable throwable) {
        if (level != Level.OFF) {
            // The newline puts the stack trace on lines of its own below the message.
            StringBuilder errorMessage = OooOO0_2.OooO0O0(message, "\n");
            errorMessage.append(Log.getStackTraceString(throwable));
            Log.println(toAndroidLogPriority(level), "EventBus", errorMessage.toString());
        }
    }

    @Override
    public void logMessage(Level level, String message) {
        if (level != Level.OFF) {
            Log.println(toAndroidLogPriority(level), "EventBus", message);
        }
    }

    public List getIgnoredEventNames() {
        ArrayList list = new ArrayList();
        list.add(DateUtils.transformText("48468BBF93242F25960021A85F388183"));
        list.add(DateUtils.transformText("9A1DF4519B692E72152CE5CB46387ECE"));
        return list;
    }

    /**
     * Thresholds use java.util.logging level values: below 500 (FINER, FINEST) gives VERBOSE, and
     * below 800 (FINE, CONFIG) gives DEBUG. INFO gives INFO, WARNING gives WARN, and SEVERE or
     * higher gives ERROR. For example, CONFIG is 700, which passes the first check and fails the
     * second, so it maps to DEBUG.
     */
    public int toAndroidLogPriority(Level level) {
        if (level.intValue() < 800) {
            if (level.intValue() < 500) {
                return android.util.Log.VERBOSE;
            }
            return android.util.Log.DEBUG;
        }
        if (level.intValue() < 900) {
            return android.util.Log.INFO;
        }
        if (level.intValue() < 1000) {
            return android.util.Log.WARN;
        }
        return android.util.Log.ERROR;
    }
}
