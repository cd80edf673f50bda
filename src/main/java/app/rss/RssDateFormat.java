package app.rss;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class RssDateFormat {
    // RFC 822 style date format used by RSS dates
    static {
        new ThreadLocal<SimpleDateFormat>() {
            @Override
            public SimpleDateFormat initialValue() {
                // Locale.ENGLISH keeps day and month names in English whatever the device locale
                // is.
                return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
            }
        };
    }
}
