package app.rss;

import java.util.Collections;
import java.util.List;

/**
 * Holds the date formatters available to the parser.
 */
public final class RssFormatterHolder {

    /**
     * Holds exactly one formatter, and the list cannot be changed afterwards.
     */
    public final List<RssDateFormat> formatters = Collections.unmodifiableList(Collections.singletonList(new RssDateFormat()));

}
