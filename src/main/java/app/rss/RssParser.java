/*
 * SAX handler that builds an RssChannel from an RSS document. startElement looks up each tag's
 * qualified name in handlersByTag. Attribute handlers act at once, while text handlers open
 * textBuffer; characters() fills it until the matching end tag hands the text over. An item tag
 * starts currentItem, and its end tag appends that item to channel.items. Handlers write to the
 * open item, and some of them write to the channel when no item is open. Handler fields are
 * initialised before the constructor body runs, so the map receives non-null values.
 */
package app.rss;

import android.net.Uri;
import android.util.Log;

import com.melvalia.today.fun.utils.rss.RSSFault;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class RssParser extends DefaultHandler {

    /**
     * Non-null only while a mapped text element is open; it also tells startElement to skip nested
     * tags.
     */
    public StringBuilder textBuffer;
    /**
     * Null outside an item element, which sends title, author, description, link and category text
     * to the channel.
     */
    public RssItem currentItem;
    public ElementHandler currentHandler;

    public final RssChannel channel = new RssChannel();
    public final RssFormatterHolder feedHolder;
    /**
     * Keyed by qualified name with its prefix, so content:encoded and dc:creator match only when
     * the feed uses exactly those prefixes.
     */
    public final HashMap<String, ElementHandler> handlersByTag;

    public RssParser(RssFormatterHolder formatterHolder) {
        feedHolder = formatterHolder;

        // With capacity 16 and the default load factor of 0.75, the map holds 12 entries before
        // resizing, so the 11 below fit.
        handlersByTag = new HashMap<>(16);
        handlersByTag.put("title", titleHandler);
        handlersByTag.put("description", descriptionHandler);
        handlersByTag.put("content:encoded", contentHandler);
        handlersByTag.put("link", linkHandler);
        handlersByTag.put("category", categoryHandler);
        handlersByTag.put("pubDate", pubDateHandler);
        handlersByTag.put("media:thumbnail", mediaThumbnailHandler);
        handlersByTag.put("lastBuildDate", lastBuildDateHandler);
        handlersByTag.put("ttl", ttlHandler);
        handlersByTag.put("enclosure", enclosureHandler);
        handlersByTag.put("dc:creator", authorHandler);
    }

    public final TextHandler titleHandler = new TextHandler() {
        @Override
        public void handleText(String data) {
            final RssItem i = currentItem;
            // A later title tag in the same scope overwrites an earlier one.
            if (i == null) channel.title = data;
            else i.title = data;
        }
    };

    public final TextHandler authorHandler = new TextHandler() {
        @Override
        public void handleText(String data) {
            // Every author value is written to the Android log at info level.
            Log.i("rowan","author = " + data);
            final RssItem i = currentItem;
            if (i == null) channel.author = data;
            else i.author = data;
        }
    };

    public final TextHandler descriptionHandler = new TextHandler() {
        @Override
        public void handleText(String data) {
            final RssItem i = currentItem;
            if (i == null) channel.description = data;
            else i.description = data;
        }
    };

    public final TextHandler contentHandler = new TextHandler() {
        @Override
        public void handleText(String data) {
            final RssItem i = currentItem;
            // Encoded content outside an item is dropped.
            if (i != null) i.contentEncoded = data;
        }
    };

    public final TextHandler linkHandler = new TextHandler() {
        @Override
        public void handleText(String data) {
            // Uri.parse does not validate, so any text, including whitespace around it in the
            // feed, becomes the link that equality is based on.
            Uri u = Uri.parse(data);
            final RssItem i = currentItem;
            if (i == null) channel.link = u;
            else i.link = u;
        }
    };

    public final TextHandler pubDateHandler = new TextHandler() {
        @Override
        public void handleText(String data) {
            // publication dates are not kept
        }
    };

    public final IgnoreTextHandler lastBuildDateHandler = new IgnoreTextHandler();

    public final TextHandler ttlHandler = new TextHandler() {
        @Override
        public void handleText(String data) {
            // the value is only validated, not kept
            try {
                // Text that is not a number, such as "1h" or an empty element, aborts the whole
                // parse with RSSFault; "60" passes.
                Integer.valueOf(data);
            } catch (NumberFormatException e) {
                throw new RSSFault(e);
            }
        }
    };

    public final TextHandler categoryHandler = new TextHandler() {
        @Override
        public void handleText(String data) {
            final RssItem i = currentItem;
            if (i == null) {
                // The field starts non-null; this check only matters if categories was set to null
                // from outside.
                if (channel.categories == null) channel.categories = new ArrayList<>(3);
                channel.categories.add(data);
            } else {
                if (i.categories == null) i.categories = new ArrayList<>(3);
                // Repeated category tags accumulate, and duplicates are kept.
                i.categories.add(data);
            }
        }
    };

    public final AttributeHandler mediaThumbnailHandler = new AttributeHandler() {
        @Override
        public void handleAttributes(Attributes a) {
            final RssItem i = currentItem;
            // Thumbnails outside an item are ignored.
            if (i == null) return;

            // height and width are only validated, not kept
            String s;
            s = a.getValue("height");
            // A non-numeric height or width throws a bare NumberFormatException from parseInt, not
            // an RSSFault as ttl does.
            if (s != null && !s.isEmpty()) Integer.parseInt(s);
            s = a.getValue("width");
            if (s != null && !s.isEmpty()) Integer.parseInt(s);

            s = a.getValue("url");
            // A thumbnail without a url adds nothing; identical URLs are both kept because
            // enclosures is a list.
            if (s == null) return;

            i.enclosures.add(new UriKey(Uri.parse(s)));
        }
    };

    public final AttributeHandler enclosureHandler = new AttributeHandler() {
        @Override
        public void handleAttributes(Attributes a) {
            final RssItem i = currentItem;
            if (i == null) return;

            Integer l;
            String u = a.getValue("url");
            String d = a.getValue("length");
            // A missing or empty length becomes null; a non-numeric one, such as "12kb", aborts
            // the parse with RSSFault.
            if (d != null && !d.isEmpty()) {
                try {
                    l = Integer.valueOf(d);
                } catch (NumberFormatException e) {
                    throw new RSSFault(e);
                }
            } else l = null;
            d = a.getValue("type");

            if (u == null || l == null || d == null) return;
            Uri url = Uri.parse(u);
            int length = l;
        }
    };

    public interface ElementHandler {
    }

    public interface TextHandler extends ElementHandler {
        void handleText(String data);
    }

    public interface AttributeHandler extends ElementHandler {
        void handleAttributes(Attributes a);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // Text outside a mapped text element is discarded; SAX may deliver one element's text in
        // several chunks, so the chunks are appended.
        if (textBuffer != null && currentHandler != null) {
            textBuffer.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if (textBuffer != null && currentHandler != null) {
            // A nested end tag whose handler differs is skipped, so text keeps collecting: for
            // <title>A<b>B</b>C</title>, </b> maps to nothing, and the title handler receives
            // "ABC".
            if (handlersByTag.get(qName) != currentHandler) return;
            String data = textBuffer.toString();
            ((TextHandler) currentHandler).handleText(data);
            // Clearing the buffer closes the element, so text between elements is ignored and the
            // next start tag is looked up again.
            textBuffer = null;
        } else {
            if ("item".equals(qName)) {
                channel.items.add(currentItem);
                currentItem = null;
            }
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Tags nested inside an open text element keep that element's handler and buffer.
        if (textBuffer != null) return;
        // Replaced on every other start tag, so an unmapped tag sets it to null.
        currentHandler = handlersByTag.get(qName);
        // item has no entry in handlersByTag, so it lands here and starts a new RssItem; a nested
        // item would replace the open one.
        if (currentHandler == null) {
            if ("item".equals(qName)) {
                currentItem = new RssItem();
            }
        } else {
            // Attribute handlers finish at the start tag and open no buffer, so their end tag only
            // reaches the item check in endElement.
            if (currentHandler instanceof AttributeHandler) {
                ((AttributeHandler) currentHandler).handleAttributes(attributes);
            } else {
                textBuffer = new StringBuilder();
            }
        }
    }
}
