/*
 * Reads an MRAID calendar event field by field into a map keyed by the extra names of a calendar
 * insert intent. Summary and start are required; the other fields are added only when present. An
 * unknown status or transparency, or a date no pattern or number fits, throws
 * IllegalArgumentException instead of being skipped.
 */
package mraid.commands;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Turns an MRAID calendar event into the extras of a calendar insert intent: times as Long
 * milliseconds, status and transparency as Integer, texts as String.
 */
public final class CalendarEventParser {

    /**
     * Tried in this order, the patterns with a zone offset first so an offset in the text is used;
     * patterns without one read the time in the default time zone.
     */
    private static final String[] DATE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mmXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm",
            "yyyy-MM-dd"};

    private CalendarEventParser() {
    }

    /**
     * @throws IllegalArgumentException when the event has no summary or start, or a date or value
     *                                  can't be read
     */
    public static Map<String, Object> parseToMap(JSONObject event) {
        Map<String, Object> map = new HashMap<>();
        // Absent keys give null here, which is how optional fields are told apart from present
        // ones.
        String summary = event.optString("summary", null);
        String start = event.optString("start", null);
        if (summary == null || start == null) {
            throw new IllegalArgumentException("Missing summary or start of the event.");
        }
        map.put("title", summary);
        map.put("beginTime", parseDate(start));
        String end = event.optString("end", null);
        if (end != null) {
            map.put("endTime", parseDate(end));
        }
        String description = event.optString("description", null);
        if (description != null) {
            map.put("description", description);
        }
        String location = event.optString("location", null);
        if (location != null) {
            map.put("eventLocation", location);
        }
        String status = event.optString("status", null);
        if (status != null) {
            // For example "confirmed" stores Integer 1; any other text, including a different case
            // such as "Confirmed", throws.
            switch (status) {
                case "tentative":
                    map.put("eventStatus", 0);
                    break;
                case "confirmed":
                    map.put("eventStatus", 1);
                    break;
                case "cancelled":
                    map.put("eventStatus", 2);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown event status: " + status);
            }
        }
        String transparency = event.optString("transparency", null);
        if (transparency != null) {
            // "opaque" stores 0 and "transparent" stores 1; anything else throws.
            switch (transparency) {
                case "opaque":
                    map.put("availability", 0);
                    break;
                case "transparent":
                    map.put("availability", 1);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown event transparency: " + transparency);
            }
        }
        return map;
    }

    /**
     * Returns epoch milliseconds from the first pattern that parses. If none does, the text is
     * read as a plain millisecond count: "1500" fails every pattern, since after the year a '-' is
     * expected, and becomes 1500L; text that is neither throws.
     */
    private static Long parseDate(String date) {
        for (String format : DATE_FORMATS) {
            try {
                return new SimpleDateFormat(format, Locale.US).parse(date).getTime();
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        try {
            return Long.parseLong(date);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Unreadable date: " + date);
        }
    }
}
