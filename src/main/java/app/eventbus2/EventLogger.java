package app.eventbus2;

import java.util.logging.Level;

/**
 * Where the event bus writes its messages.
 */
public interface EventLogger {
    void logMessage(Level level, String message);

    void logWithThrowable(Level level, String message, Throwable throwable);
}
