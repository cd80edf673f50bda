package com.melvalia.today.fun.utils.rss;

/**
 * Aborts reading a feed whose content breaks the format (a ttl or enclosure length that is not a
 * number, or a document that can't be parsed).
 */
public class RSSFault extends RuntimeException {
    public RSSFault(Throwable cause) {
        super(cause);
    }
}
