// Stand-in for Play services basement (com.google.android.gms:play-services-basement, not in the local repository): Logger,
// android.util.Log under a tag with a message prefix.
package com.google.android.gms.common.logging;

import android.util.Log;

public class Logger {

    private final String tag;
    private final String prefix;

    public Logger(String tag, String... prefixes) {
        this.tag = tag;
        StringBuilder builder = new StringBuilder();
        if (prefixes.length > 0) {
            builder.append('[');
            for (String p : prefixes) {
                if (builder.length() > 1) {
                    builder.append(',');
                }
                builder.append(p);
            }
            builder.append("] ");
        }
        this.prefix = builder.toString();
    }

    private String format(String message, Object... args) {
        if (args != null && args.length > 0) {
            message = String.format(java.util.Locale.US, message, args);
        }
        return prefix.concat(message);
    }

    public void v(String message, Object... args) {
        // Logs each call, unlike the library's Logger, which drops verbose lines unless
        // Log.isLoggable allows that level for the tag.
        Log.v(tag, format(message, args));
    }

    public void e(String message, Object... args) {
        Log.e(tag, format(message, args));
    }

    public void e(String message, Throwable throwable, Object... args) {
        Log.e(tag, format(message, args), throwable);
    }
}
