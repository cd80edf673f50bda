package rss;

import com.melvalia.today.fun.utils.rss.RSSFault;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import app.rss.RssChannel;
import app.rss.RssFormatterHolder;

/**
 * Reads a feed: downloads the document at the given address and runs app.rss.RssParser (the SAX
 * handler) over it with the default formatters.
 */
public final class RssParser {

    public RssChannel parse(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return parse(in);
        } finally {
            connection.disconnect();
        }
    }

    public RssChannel parse(InputStream feed) {
        app.rss.RssParser handler = new app.rss.RssParser(new RssFormatterHolder());
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // Entities that a feed declares outside itself are not fetched.
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            SAXParser parser = factory.newSAXParser();
            parser.parse(feed, handler);
        } catch (RSSFault e) {
            throw e;
        } catch (Exception e) {
            throw new RSSFault(e);
        }
        return handler.channel;
    }
}
