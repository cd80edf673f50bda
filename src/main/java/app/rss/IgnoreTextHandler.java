/*
 * Text handler that discards the collected text, letting a tag be consumed without being stored.
 */
package app.rss;

public final class IgnoreTextHandler implements RssParser.TextHandler {
    @Override
    public void handleText(String data) {
    }
}
